package ui

import injection.DispatchingInjector

/**
 * An activity whose [app.di.ScreenFragment]s are injected by [analyticsHelper], the fragment
 * injector it receives when it is injected itself.
 */
interface MainHost {
  var analyticsHelper: DispatchingInjector
}
