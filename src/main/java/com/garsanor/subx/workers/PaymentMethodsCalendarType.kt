/*
 * Subclassing TypeToken captures Calendar as a Gson Type for (de)serialization.
 */
package com.garsanor.subx.workers

import com.google.gson.reflect.TypeToken
import java.util.Calendar

class PaymentMethodsCalendarType : TypeToken<Calendar>()
