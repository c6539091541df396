package com.garsanor.subx.vo;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Xml;

/**
 * One inner Cube element of the ECB daily feed: a currency code and its rate against EUR.
 */
@Xml(name="Cube")
public final class ECBExchangeDailyItem {
    @Attribute(name="currency")
    private String currency = "";
    @Attribute(name="rate")
    private double rate;

    public final String getCurrency() {
        return this.currency;
    }

    public final double getRate() {
        return this.rate;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setRate(double rate) {
        this.rate = rate;
    }
}
