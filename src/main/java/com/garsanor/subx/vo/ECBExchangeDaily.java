/*
 * Value object for the ECB daily feed, annotated for tikxml so ECBExchangeDaily$$TypeAdapter can
 * bind it. It holds two namespace attributes on the root, the subject, the sender name nested
 * under gesmes:Sender, and the time attribute and items found on the inner Cube of Cube/Cube.
 * String fields start as empty strings, and items stays null until parsing or setItems fills it.
 */
package com.garsanor.subx.vo;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

import i9.c_2;

@Xml(name="gesmes:Envelope")
public final class ECBExchangeDaily {
    @Attribute(name="xmlns:gesmes")
    private String gesmes = "";
    @Attribute(name="xmlns")
    private String xmlns = "";
    @PropertyElement(name="gesmes:subject")
    private String subject = "";
    @PropertyElement(name="gesmes:name")
    @Path(value="gesmes:Sender")
    private String sender = "";
    /**
     * The adapter reads this field directly, not through getItems.
     */
    @Element(name="Cube")
    @Path(value="Cube/Cube")
    public List<ECBExchangeDailyItem> items;
    @Attribute(name="time")
    @Path(value="Cube/Cube")
    private String time = "";

    public final String getGesmes() {
        return this.gesmes;
    }

    /**
     * Returns the list once it is set; while items is still null, the property name is passed to
     * c_2.k0 ahead of the null return.
     */
    public final List<ECBExchangeDailyItem> getItems() {
        List<ECBExchangeDailyItem> list = this.items;
        if (list != null) {
            return list;
        }
        c_2.k0("items");
        return null;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getXmlns() {
        return this.xmlns;
    }

    public final void setGesmes(String gesmes) {
        c_2.r(gesmes, "<set-?>");
        this.gesmes = gesmes;
    }

    public final void setItems(List<ECBExchangeDailyItem> items) {
        c_2.r(items, "<set-?>");
        this.items = items;
    }

    public final void setSender(String sender) {
        c_2.r(sender, "<set-?>");
        this.sender = sender;
    }

    public final void setSubject(String subject) {
        c_2.r(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setTime(String time) {
        c_2.r(time, "<set-?>");
        this.time = time;
    }

    public final void setXmlns(String xmlns) {
        c_2.r(xmlns, "<set-?>");
        this.xmlns = xmlns;
    }
}
