package com.torvivia.core.model;

import java.util.Date;
import java.util.Map;

/** The IM server's control reply to a request: its id, topic, result code, text and parameters. */
public class MsgServerCtrl {
    public String id;
    public String topic;
    public int code;
    public String text;
    public Date ts;
    public Map<String, Object> params;

    public MsgServerCtrl() {
    }
}
