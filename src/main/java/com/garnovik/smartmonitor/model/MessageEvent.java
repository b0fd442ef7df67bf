package com.garnovik.smartmonitor.model;

/**
 * EventBus event: the tag says what happened, the message carries its data (may be null).
 */
public class MessageEvent {

    private String tag;
    private Object message;

    public MessageEvent(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public Object getMessage() {
        return message;
    }
}
