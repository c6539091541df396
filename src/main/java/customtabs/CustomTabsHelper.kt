package customtabs

/**
 * The package of the browser that opens Custom Tabs, looked up once per process by MainActivity;
 * null when no installed browser supports them.
 */
object CustomTabsHelper {
  var packageNameToUse: String? = null
}
