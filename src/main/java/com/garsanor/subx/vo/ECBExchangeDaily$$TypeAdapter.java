/*
 * Tikxml type adapter that maps the gesmes:Envelope document to ECBExchangeDaily and back. fromXml
 * reads the root's attributes and child elements in one pass, handing each known name to the
 * binder registered for it in the constructor. Unknown names are either skipped or rejected,
 * depending on the config's exceptionOnUnreadXml flag. toXml writes the envelope with a nested
 * Cube/Cube element holding the time and one Cube per item, followed by the sender and the
 * subject.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ECBExchangeDaily$$TypeAdapter implements TypeAdapter<ECBExchangeDaily> {

    /**
     * Keys are the exact qualified names as they appear in the document, prefix included, so the
     * same namespace under a different prefix would not match.
     */
    private Map<String, AttributeBinder<ECBExchangeDaily>> attributeBinders = new HashMap<>();

    private Map<String, ChildElementBinder<ECBExchangeDaily>> childElementBinders = new HashMap<>();

    public ECBExchangeDaily$$TypeAdapter() {
        this.attributeBinders.put("xmlns", new ExchangeXmlnsBinder(this));
        this.attributeBinders.put("xmlns:gesmes", new ExchangeGesmesBinder(this));
        this.childElementBinders.put("Cube", new ExchangeRootBinder(this, false));
        this.childElementBinders.put("gesmes:subject", new ExchangeSubjectBinder(this));
        this.childElementBinders.put("gesmes:Sender", new ExchangeSenderBinder(this, false));
    }

    /**
     * Fields absent from the input keep the defaults of a fresh ECBExchangeDaily: empty strings
     * and a null items list.
     */
    @Override
    public ECBExchangeDaily fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Create new object
        ECBExchangeDaily objectIfOneExists = new ECBExchangeDaily();

        // Read attributes
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            AttributeBinder<ECBExchangeDaily> binder = attributeBinders.get(attributeName);
            if (binder != null) { // The attribute should be mapped
                binder.fromXml(reader, config, objectIfOneExists);
            } else { // The xml attribute cannot be mapped
                // Attributes starting with xmlns are skipped even in strict mode, so unmapped
                // namespace declarations never fail the parse.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipAttributeValue();
                }
            }
        }

        // Read Child Elements
        while (true) {
            // The loop runs until the reader finds neither a child element nor text, which marks
            // the end of the envelope; each mapped child is closed with endElement after its
            // binder reads it.
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<ECBExchangeDaily> binder = childElementBinders.get(elementName);
                if (binder != null) { // The element should be mapped
                    binder.fromXml(reader, config, objectIfOneExists);
                    reader.endElement();
                } else { // The element cannot be mapped
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly inside the envelope is never mapped.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // end current element
                break;
            }
        }
        return objectIfOneExists;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, ECBExchangeDaily value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                // When no name is supplied, the root is written under the same name the class
                // declares for reading.
                elementName = "gesmes:Envelope";
            }
            writer.beginElement(elementName);

            // Write attributes
            if (value.getXmlns() != null) {
                // The null checks drop only missing values; the default empty string still passes
                // and is written as an empty attribute.
                writer.attribute("xmlns", value.getXmlns());
            }
            if (value.getGesmes() != null) {
                writer.attribute("xmlns:gesmes", value.getGesmes());
            }

            // Write Child Elements
            // Begin child element: Cube
            writer.beginElement("Cube");
            // Two nested Cube elements mirror the Cube/Cube path. The time attribute goes on the
            // inner one, and each item becomes a further Cube inside it; for example, two items
            // give Cube > Cube > Cube, Cube.
            writer.beginElement("Cube");
            if (value.getTime() != null) {
                writer.attribute("time", value.getTime());
            }
            List<ECBExchangeDailyItem> itemElements = value.items;
            if (itemElements != null) {
                int size = itemElements.size();
                for (int i = 0; i < size; i++) {
                    ECBExchangeDailyItem itemElementsElement = itemElements.get(i);
                    // The item adapter is fetched from the config on each iteration and writes its
                    // element under the name Cube.
                    TypeAdapter<ECBExchangeDailyItem> typeAdapter = config.getTypeAdapter(ECBExchangeDailyItem.class);
                    typeAdapter.toXml(writer, config, itemElementsElement, "Cube");
                }
            }
            writer.endElement();
            // End Child Element: Cube

            // End Child Element: Cube
            writer.endElement();

            // Begin child element: gesmes:Sender
            writer.beginElement("gesmes:Sender");

            // Begin child element: gesmes:name
            if (value.getSender() != null) {
                writer.beginElement("gesmes:name");
                if (value.getSender() != null) {
                    writer.textContent(value.getSender());
                }
                // End Child Element: gesmes:name
                writer.endElement();
            }


            // End Child Element: gesmes:Sender
            writer.endElement();

            // Begin child element: gesmes:subject
            if (value.getSubject() != null) {
                writer.beginElement("gesmes:subject");
                if (value.getSubject() != null) {
                    writer.textContent(value.getSubject());
                }
                // End Child Element: gesmes:subject
                writer.endElement();
            }


            writer.endElement();
        }
    }
}
