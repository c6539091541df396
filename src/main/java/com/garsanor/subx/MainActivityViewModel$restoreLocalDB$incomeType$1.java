/*
 * Keeps List<? extends Income> available at runtime so Gson can deserialize JSON arrays.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.Income;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$incomeType$1 extends TypeToken<List<? extends Income>> {}
