/*
 * Parses one Cube item by handing each attribute to the binder registered under its name, then
 * drains any child elements or text, and writes an item back as a single element. fromXml reads
 * the attributes before any content and never consumes the end tag itself.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes one inner Cube element: its currency and rate attributes.
 */
public class ECBExchangeDailyItem$$TypeAdapter implements TypeAdapter<ECBExchangeDailyItem> {

    /**
     * Keyed by the exact attribute name as read, so any other name, including a prefixed one,
     * takes the unmapped branch in fromXml.
     */
    private Map<String, AttributeBinder<ECBExchangeDailyItem>> attributeBinders = new HashMap<>();

    public ECBExchangeDailyItem$$TypeAdapter() {
        this.attributeBinders.put("currency", new CurrencyAttributeBinder(this));
        this.attributeBinders.put("rate", new RateAttributeBinder(this));
    }

    @Override
    public ECBExchangeDailyItem fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new item for each call, so an attribute missing from the XML leaves that field at its
        // initial value.
        ECBExchangeDailyItem objectIfOneExists = new ECBExchangeDailyItem();

        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            AttributeBinder<ECBExchangeDailyItem> binder = attributeBinders.get(attributeName);
            if (binder != null) {
                binder.fromXml(reader, config, objectIfOneExists);
            } else {
                // Namespace declarations (any name starting with xmlns) are skipped even in strict
                // mode; for example, currency is bound, while an unknown attribute throws only
                // when exceptionOnUnreadXml is set and is skipped otherwise.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class.");
                } else {
                    reader.skipAttributeValue();
                }
            }
        }

        // The item has no child elements or text: anything inside is skipped or refused.
        while (true) {
            if (reader.hasElement()) {
                // The child is opened and named before the check so the error can report its tag;
                // in lenient mode skipRemainingElement then consumes it through its end.
                reader.beginElement();
                String elementName = reader.nextElementName();
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipRemainingElement();
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class.");
                }
                reader.skipTextContent();
            } else {
                break;
            }
        }
        return objectIfOneExists;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, ECBExchangeDailyItem value, String elementName) throws IOException {
        if (value != null) {
            // Falls back to Cube, the name the item class is annotated with.
            if (elementName == null) {
                elementName = "Cube";
            }
            writer.beginElement(elementName);
            // A null currency is left out, while rate, a primitive double, is always written; a
            // null value writes nothing at all.
            if (value.getCurrency() != null) {
                writer.attribute("currency", value.getCurrency());
            }
            writer.attribute("rate", value.getRate());
            writer.endElement();
        }
    }
}
