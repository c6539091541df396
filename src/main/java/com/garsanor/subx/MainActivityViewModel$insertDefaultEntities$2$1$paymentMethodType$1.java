/*
 * Subclassing TypeToken keeps List<? extends PaymentMethod> as a runtime type, so Gson can
 * deserialize payment-method lists.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.PaymentMethod;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$insertDefaultEntities$2$1$paymentMethodType$1 extends TypeToken<List<? extends PaymentMethod>> {}
