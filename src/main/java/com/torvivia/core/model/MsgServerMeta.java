package com.torvivia.core.model;

/**
 * A topic's metadata the IM server sends: its topic, subscriptions and deleted ranges. The type
 * parameters are the public and private parts of the description and the subscriptions, which
 * the JSON mapper is given per topic (DuIMManager).
 */
public class MsgServerMeta<DP, DR, SP, SR> {
    public String id;
    public String topic;
    public Object desc;
    public Object[] sub;
    public Del del;

    public MsgServerMeta() {
    }

    /** The deleted message ranges of the topic. */
    public static class Del {
        public int clear;
        public MsgRange[] delseq;
    }
}
