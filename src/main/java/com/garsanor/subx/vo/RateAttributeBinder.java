/*
 * A tikxml attribute binder that reads the current attribute's value as a double and stores it as
 * an ECBExchangeDailyItem's rate.
 */
package com.garsanor.subx.vo;

public final class RateAttributeBinder implements com.tickaroo.tikxml.typeadapter.AttributeBinder<ECBExchangeDailyItem> {
    
    final com.garsanor.subx.vo.ECBExchangeDailyItem$$TypeAdapter adapter;
    
    public RateAttributeBinder(com.garsanor.subx.vo.ECBExchangeDailyItem$$TypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @java.lang.Override()
    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, ECBExchangeDailyItem value) throws java.io.IOException {
        // The reader converts the text to a double before setRate is called, so the raw string is
        // never stored.
        value.setRate(reader.nextAttributeValueAsDouble());
    }
}
