/*
 * Keeps List<? extends IncomePrice> as a runtime type so Gson can read JSON arrays into it.
 */
package com.garsanor.subx;

import com.garsanor.subx.vo.IncomePrice;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainActivityViewModel$restoreLocalDB$incomePriceType$1 extends TypeToken<List<? extends IncomePrice>> {}
