/*
 * Reads one child element of the daily feed for the feed's adapter: it walks past the attributes,
 * then makes the element's text the feed's subject.
 */
package com.garsanor.subx.vo;

public final class SubjectChildElementBinder implements com.tickaroo.tikxml.typeadapter.ChildElementBinder<ECBExchangeDaily> {
    
    final com.garsanor.subx.vo.ECBExchangeDaily$$TypeAdapter adapter;
    
    public SubjectChildElementBinder(com.garsanor.subx.vo.ECBExchangeDaily$$TypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @java.lang.Override()
    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, ECBExchangeDaily value) throws java.io.IOException {
        while (reader.hasAttribute()) {
            java.lang.String attribute = reader.nextAttributeName();
            // When the config asks for an error on unread XML, any attribute whose name does not
            // start with "xmlns" throws IOException; otherwise every attribute value is skipped.
            if (config.exceptionOnUnreadXml()) {
                if (!attribute.startsWith("xmlns")) {
                    throw new java.io.IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                }
            }
            reader.skipAttributeValue(); 
        } 
        value.setSubject(reader.nextTextContent());
    }
}
