/*
 * Gson type token for Calendar, used when converting JSON into Calendar.
 */
package com.garsanor.subx.workers

import com.google.gson.reflect.TypeToken
import java.util.Calendar

class FetchNewsCalendarType : TypeToken<Calendar>()
