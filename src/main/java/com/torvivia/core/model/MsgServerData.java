package com.torvivia.core.model;

import java.util.Date;
import java.util.Map;

/**
 * A data message the IM server pushes on a topic: its ids, sender, header map, content and the
 * audit/status fields the app's messages carry. The socket's JSON mapper fills the public fields;
 * MessageListenerBase dispatches it by domain and DuIMBaseMessage copies it into the app's form.
 */
public class MsgServerData {
    /** The business domain the message belongs to (0 and 3 are the customer-service ones). */
    public int domain;
    public String id;
    public String msgid;
    public String sid;
    public String topic;
    public String from;
    public int seq;
    public Date ts;
    public Map<String, Object> head;
    public Drafty content;
    /** Delete/audit type: 0 normal, 1 soft delete, 2 recalled, 3 rejected, 4 removed. */
    public int msgdeltype;
    public int showStatus;
    public Map<String, Object> chooseStatus;
    public Map<String, Object> replyContent;
    public String protocol;

    public MsgServerData() {
    }

    /** The header value under key, or null when the message has no such header. */
    public Object getHeader(String key) {
        return head == null ? null : head.get(key);
    }
}
