/*
 * Subclassing TypeToken keeps List<? extends CloudNotification> at runtime, so Gson can build
 * typed lists from JSON arrays.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.CloudNotification;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$cloudNotificationType$1 extends TypeToken<List<? extends CloudNotification>> {}
