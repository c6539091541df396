/*
 * ExchangeDayBinder registers this binder for the time attribute, so the raw time string of a
 * dated Cube element is stored on the shared ECBExchangeDaily.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;

import java.io.IOException;

/**
 * An AttributeBinder that reads the {@code time} attribute of a {@code Cube} element.
 */
public final class ExchangeTimeBinder implements AttributeBinder<ECBExchangeDaily> {


    final ExchangeDayBinder dayBinder;

    public ExchangeTimeBinder(@SuppressWarnings("UnusedParameters") ExchangeDayBinder dayBinder) {
        this.dayBinder = dayBinder;
    }

    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, ECBExchangeDaily value) throws IOException {




    // The text goes to setTime exactly as read, with no date parsing here.
    value.setTime(reader.nextAttributeValue());


    }


}
