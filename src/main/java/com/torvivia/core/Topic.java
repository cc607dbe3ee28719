package com.torvivia.core;

/** A conversation channel on the IM server; its kind decides how the server's meta data reads. */
public class Topic {

    /** The kinds whose meta data the client reads in its own form: the user's own topic, and search. */
    public enum TopicType {
        ME, FND
    }
}
