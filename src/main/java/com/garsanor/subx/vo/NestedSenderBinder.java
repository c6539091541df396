/*
 * Builds the child-binder table for one nested element of the daily feed and passes the required
 * flag on to the tikxml base class.
 */
package com.garsanor.subx.vo;

// Binds the nested "gesmes:name" element to the sender of the daily feed.
public final class NestedSenderBinder extends com.tickaroo.tikxml.typeadapter.NestedChildElementBinder {
    
    final com.garsanor.subx.vo.ECBExchangeDaily$$TypeAdapter adapter;
    
    public NestedSenderBinder(com.garsanor.subx.vo.ECBExchangeDaily$$TypeAdapter adapter, boolean required) {
        super(required);
        this.adapter = adapter;
        // The table is filled in the constructor, so it is complete before any parsing, and it
        // holds one entry.
        childElementBinders = new java.util.HashMap<java.lang.String, com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.garsanor.subx.vo.ECBExchangeDaily>>();
        childElementBinders.put("gesmes:name", new SenderChildElementBinder(this));
    }
}
