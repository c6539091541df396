/*
 * Subclassing TypeToken keeps List<? extends SubscriptionLabel> at runtime so Gson can deserialize
 * typed lists.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.SubscriptionLabel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$subscriptionLabelType$1 extends TypeToken<List<? extends SubscriptionLabel>> {}
