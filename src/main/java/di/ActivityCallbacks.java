/*
 * Injects dependencies as activities are created. Injectable activities are injected through the
 * application's activity injector. Activities that are both a FragmentActivity and a MainHost also
 * get a fragment listener, which hands each ScreenFragment to the host's analytics helper before
 * the fragment attaches. Only onActivityCreated does work; every other callback is empty.
 */
package di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.ScreenFragment;

import injection.ActivityInjectorOwner;

import ui.MainHost;

/**
 * Injects each Injectable activity when it is created, and then each ScreenFragment of a MainHost
 * before it attaches. Kind 0 is the only kind.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // The cast assumes the application implements ActivityInjectorOwner; if it does not, a
        // ClassCastException is thrown.
        if (activity instanceof Injectable) {
            ((ActivityInjectorOwner) activity.getApplication()).activityInjector().inject(activity);
        }
        // Both checks are needed: the support fragment manager comes from FragmentActivity and the
        // analytics helper from MainHost.
        if (activity instanceof FragmentActivity && activity instanceof MainHost) {
            final MainHost host = (MainHost) activity;
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        // Pre-attach runs before the fragment's onAttach, so its members are set
                        // before its own lifecycle starts. The true flag at registration makes the
                        // listener recursive, so child fragments nested in other fragments are
                        // injected too.
                        @Override
                        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                            if (f instanceof ScreenFragment) {
                                host.getAnalyticsHelper().inject(f);
                            }
                        }
                    }, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
