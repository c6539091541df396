/*
 * Keeps List<? extends Subscription> as a runtime type so Gson can read JSON arrays into it.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.Subscription;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$subscriptionType$1 extends TypeToken<List<? extends Subscription>> {}
