/*
 * A tikxml attribute binder that, when called on an ECBExchangeDailyItem, reads the current
 * attribute's value as text and stores it as the item's currency.
 */
package com.garsanor.subx.vo;

public final class CurrencyAttributeBinder implements com.tickaroo.tikxml.typeadapter.AttributeBinder<ECBExchangeDailyItem> {
    
    final com.garsanor.subx.vo.ECBExchangeDailyItem$$TypeAdapter adapter;
    
    public CurrencyAttributeBinder(com.garsanor.subx.vo.ECBExchangeDailyItem$$TypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @java.lang.Override()
    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, ECBExchangeDailyItem value) throws java.io.IOException {
        // The text is stored exactly as read, with no trimming or validation.
        value.setCurrency(reader.nextAttributeValue());
    }
}
