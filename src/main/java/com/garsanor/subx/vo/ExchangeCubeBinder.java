/*
 * Handles each Cube child that ExchangeDayBinder finds under a dated Cube element. It parses the
 * child with the type adapter registered for ECBExchangeDailyItem and appends the result to the
 * shared ECBExchangeDaily.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * An ChildElementBinder that can read the element {@code Cube} from the current XML.
 */
public final class ExchangeCubeBinder implements ChildElementBinder<ECBExchangeDaily> {


    final ExchangeDayBinder dayBinder;

    public ExchangeCubeBinder(@SuppressWarnings("UnusedParameters") ExchangeDayBinder dayBinder) {
        this.dayBinder = dayBinder;
    }

    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, ECBExchangeDaily value) throws IOException {
        // The list is created for the first child only, so later children add to it instead of
        // replacing earlier items.
        if(value.items == null) {
        value.items = new ArrayList<>();
        }
        value.items.add(config.getTypeAdapter(ECBExchangeDailyItem.class).fromXml(reader, config));
    }

}
