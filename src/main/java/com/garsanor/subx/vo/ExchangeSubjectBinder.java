package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

/**
 * A ChildElementBinder that reads the text of {@code gesmes:subject} into {@code subject}.
 */
public final class ExchangeSubjectBinder implements ChildElementBinder<ECBExchangeDaily> {

    final ECBExchangeDaily$$TypeAdapter typeAdapter;

    public ExchangeSubjectBinder(@SuppressWarnings("UnusedParameters") ECBExchangeDaily$$TypeAdapter typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, ECBExchangeDaily value) throws IOException {
        // The element has no mapped attributes; they are skipped, or refused when unread XML is an error.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            reader.skipAttributeValue();
        }
        value.setSubject(reader.nextTextContent());
    }
}
