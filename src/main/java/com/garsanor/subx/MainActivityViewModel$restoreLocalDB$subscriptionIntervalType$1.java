/*
 * Subclassing TypeToken keeps List<? extends SubscriptionInterval> at runtime so Gson can
 * deserialize typed lists.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.SubscriptionInterval;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$subscriptionIntervalType$1 extends TypeToken<List<? extends SubscriptionInterval>> {}
