package injection;

import dagger.android.HasAndroidInjector;

/**
 * An application that injects its services: AndroidInjection.inject(service) asks it for
 * androidInjector().
 */
public interface ServiceInjectorOwner extends HasAndroidInjector {
}
