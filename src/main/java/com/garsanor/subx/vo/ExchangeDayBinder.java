package com.garsanor.subx.vo;

import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;

import java.util.HashMap;

/**
 * A NestedChildElementBinder for the inner {@code Cube} element, reading its {@code time} attribute and its {@code Cube} children.
 */
public final class ExchangeDayBinder extends NestedChildElementBinder<ECBExchangeDaily> {

    final ExchangeRootBinder rootBinder;

    public ExchangeDayBinder(@SuppressWarnings("UnusedParameters") ExchangeRootBinder rootBinder,
        boolean needsNullCheckBeforeOverride ) {
        // Both binder maps are assigned after super, so this constructor alone decides which
        // attribute and children are bound.
        super(needsNullCheckBeforeOverride  );
            this.rootBinder = rootBinder;
        attributeBinders = new HashMap<>();
            attributeBinders.put("time", new ExchangeTimeBinder(this));
        this.childElementBinders = new HashMap<>();
                // Inner Cube elements go to ExchangeCubeBinder, which adds one item per element.
                this.childElementBinders.put("Cube", new ExchangeCubeBinder(this));
    }


}
