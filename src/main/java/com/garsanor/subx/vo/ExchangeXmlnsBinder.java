/*
 * Copies one attribute's raw value into the xmlns property of the ECBExchangeDaily being parsed;
 * like the gesmes and time binders, it converts nothing.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;

import java.io.IOException;

/**
 * An AttributeBinder that reads an attribute value into {@code xmlns}.
 */
public final class ExchangeXmlnsBinder implements AttributeBinder<ECBExchangeDaily> {


    final ECBExchangeDaily$$TypeAdapter typeAdapter;

    public ExchangeXmlnsBinder(@SuppressWarnings("UnusedParameters") ECBExchangeDaily$$TypeAdapter typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, ECBExchangeDaily value) throws IOException {




    // Reading through nextAttributeValue advances the reader past this attribute before control
    // returns to the caller.
    value.setXmlns(reader.nextAttributeValue());


    }


}
