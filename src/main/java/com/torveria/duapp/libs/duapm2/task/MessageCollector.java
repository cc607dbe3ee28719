package com.torveria.duapp.libs.duapm2.task;

/**
 * Where a dump of the main looper's pending messages is written, one message a line.
 */
public final class MessageCollector {
    public final StringBuilder builder;

    public MessageCollector(StringBuilder builder) {
        this.builder = builder;
    }
}
