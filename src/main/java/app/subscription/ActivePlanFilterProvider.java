/*
 * Factory whose get builds a new ActivePlanFilter on each call; INSTANCE is one shared factory
 * object.
 */
package app.subscription;

import dagger.internal.Factory;

public final class ActivePlanFilterProvider implements Factory {

    public static final ActivePlanFilterProvider INSTANCE = new ActivePlanFilterProvider();

    public ActivePlanFilterProvider() {
        super();
    }

    @Override
    public final Object get() {
        return new ActivePlanFilter();
    }
}
