/*
 * Keeps List<? extends Label> available at runtime so Gson can deserialize label lists.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.Label;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$insertDefaultEntities$3$1$labelType$1 extends TypeToken<List<? extends Label>> {}
