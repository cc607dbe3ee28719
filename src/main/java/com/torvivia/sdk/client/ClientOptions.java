package com.torvivia.sdk.client;

public final class ClientOptions {
    /**
     * Defaults to false until set.
     */
    public boolean enabled;

    /**
     * The debug switch RequestPacketQueue reads (it logs each result): the same flag as enabled.
     */
    public boolean isDebug() {
        return enabled;
    }

    public static final class Builder {
    }
}
