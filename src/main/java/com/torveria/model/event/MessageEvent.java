package com.torveria.model.event;

import com.torveria.duapp.common.event.SCEvent;

/** An event that carries a message key and, optionally, a result object. */
public class MessageEvent extends SCEvent {
    /** Posted when a merchant protocol has been agreed outside the mine page. */
    public static final String MSG_PROTOCOL_DOWLOAD_SUCCESS = "MSG_PROTOCOL_DOWLOAD_SUCCESS";

    private final String message;
    private Object result;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
