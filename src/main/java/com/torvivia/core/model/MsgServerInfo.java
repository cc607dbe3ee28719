package com.torvivia.core.model;

/** An info notice the IM server pushes on a topic (read receipts, typing): its domain and topic. */
public class MsgServerInfo {
    public int domain;
    public String topic;
    public String from;
    public String what;
    public int seq;

    public MsgServerInfo() {
    }
}
