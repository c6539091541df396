/*
 * Keeps the List<PaymentMethod> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PaymentMethod
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_9_1PaymentMethodType : TypeToken<List<PaymentMethod>>()
