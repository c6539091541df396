/*
 * Subclassing TypeToken keeps List<? extends SubscriptionPrice> at runtime so Gson can deserialize
 * typed lists.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.SubscriptionPrice;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$subscriptionPriceType$1 extends TypeToken<List<? extends SubscriptionPrice>> {}
