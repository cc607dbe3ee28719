package com.torvivia.sdk.client;

public final class ClientOptions {
    /**
     * Defaults to false until set.
     */
    public boolean enabled;

    public static final class Builder {
    }
}
