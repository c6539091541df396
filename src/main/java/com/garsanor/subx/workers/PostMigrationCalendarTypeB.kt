/*
 * Gson TypeToken subclass capturing the same nullable Calendar type for Gson conversion.
 */
package com.garsanor.subx.workers

import com.google.gson.reflect.TypeToken
import java.util.Calendar

class PostMigrationCalendarTypeB : TypeToken<Calendar?>()
