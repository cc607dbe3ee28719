package com.torvivia.core.model;

import java.util.Map;

/**
 * An action message the IM server pushes on a topic (its content is plain text). DuIMBaseMessage
 * copies it into the app's message form.
 */
public class MsgServerAct {
    /** The business domain the action belongs to (MessageListenerBase dispatches by it). */
    public int domain;
    public int ct;
    public String id;
    public String msgid;
    public String topic;
    public String from;
    public String content;
    public Map<String, Object> chooseStatus;

    public MsgServerAct() {
    }
}
