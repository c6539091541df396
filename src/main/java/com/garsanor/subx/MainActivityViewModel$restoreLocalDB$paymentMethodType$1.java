/*
 * Keeps List<? extends PaymentMethod> as a runtime type so Gson can read JSON arrays into it.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.PaymentMethod;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$paymentMethodType$1 extends TypeToken<List<? extends PaymentMethod>> {}
