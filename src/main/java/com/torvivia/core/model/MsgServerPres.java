package com.torvivia.core.model;

/** A presence notice the IM server pushes: who or what changed on a topic, and how. */
public class MsgServerPres {
    public Integer domain;
    public String topic;
    public String src;
    public String what;
    public Integer seq;

    public MsgServerPres() {
    }

    /** The kinds of change a presence notice reports. */
    public enum What {ON, OFF, UPD, GONE, TERM, ACS, MSG, UA, RECV, READ, DEL, REJECT, REMOVE, UNKNOWN}

    /** The change named by what (case-insensitive); null or unknown names give UNKNOWN. */
    public static What parseWhat(String what) {
        if (what == null) {
            return What.UNKNOWN;
        }
        for (What value : What.values()) {
            if (value.name().equalsIgnoreCase(what)) {
                return value;
            }
        }
        return What.UNKNOWN;
    }
}
