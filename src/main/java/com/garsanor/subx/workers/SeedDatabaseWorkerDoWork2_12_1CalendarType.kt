/*
 * Gson TypeToken for reading a single Calendar value from JSON.
 */
package com.garsanor.subx.workers

import com.google.gson.reflect.TypeToken
import java.util.Calendar

class SeedDatabaseWorkerDoWork2_12_1CalendarType : TypeToken<Calendar>()
