/*
 * Reads gesmes:Sender for ECBExchangeDaily through one child binder, keyed gesmes:name, placed in
 * childElementBinders, where the base class finds children by element name.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;

import java.io.IOException;
import java.util.HashMap;

/**
 * A NestedChildElementBinder for {@code gesmes:Sender}: the text of its {@code gesmes:name} child
 * goes into {@code sender}.
 */
public final class ExchangeSenderBinder extends NestedChildElementBinder<ECBExchangeDaily> {
    final ECBExchangeDaily$$TypeAdapter typeAdapter;

    public ExchangeSenderBinder(@SuppressWarnings("UnusedParameters") ECBExchangeDaily$$TypeAdapter typeAdapter, boolean needsNullCheckBeforeOverride) {
        // The null-check flag goes unchanged to the base class.
        super(needsNullCheckBeforeOverride);
        this.typeAdapter = typeAdapter;
        this.childElementBinders = new HashMap<>();
        this.childElementBinders.put("gesmes:name", (reader, config, value) -> {
            while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                // In strict mode only xmlns declarations pass; any other attribute on gesmes:name
                // throws, otherwise it is skipped.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                reader.skipAttributeValue();
            }
            // The attribute loop has to finish first, because the element's text is read only
            // after all of its attributes.
            value.setSender(reader.nextTextContent());
        });
    }
}
