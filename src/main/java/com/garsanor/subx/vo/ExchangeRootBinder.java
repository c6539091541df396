package com.garsanor.subx.vo;

import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;

import java.util.HashMap;

/**
 * A NestedChildElementBinder is required to do nested binding, because cube (ECBExchangeDailyItem) is inside cube root too
 */
public final class ExchangeRootBinder extends NestedChildElementBinder<ECBExchangeDaily> {
    final ECBExchangeDaily$$TypeAdapter typeAdapter;

    public ExchangeRootBinder(@SuppressWarnings("UnusedParameters") ECBExchangeDaily$$TypeAdapter typeAdapter, boolean needsNullCheckBeforeOverride) {
        super(needsNullCheckBeforeOverride);
        this.typeAdapter = typeAdapter;
        this.childElementBinders = new HashMap<>();
        // The outer Cube holds the dated Cube elements, so a second nested binder handles that
        // level; false is passed on as its needsNullCheckBeforeOverride.
        this.childElementBinders.put("Cube", new ExchangeDayBinder(this, false));

    }
}
