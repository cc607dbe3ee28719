package com.torvivia.core.model;

/** A range of message sequence ids, low inclusive and hi exclusive (hi null: the single id low). */
public class MsgRange {
    public Integer low;
    public Integer hi;

    public MsgRange() {
    }
}
