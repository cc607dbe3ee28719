/*
 * Pairs one PacketDecoder with one CrashReporter; the static instance is built when the class
 * loads and is what DuConnector fetches lazily.
 */
package com.torvivia.core.codec;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared packet decoder and crash reporter.
 */
public final class Codecs {

    @NotNull
    public final PacketDecoder decoder;

    @NotNull
    public final CrashReporter reporter;

    @NotNull
    public final static Codecs instance = new Codecs();

    public Codecs(){
        this.reporter = new CrashReporter();
        this.decoder = new PacketDecoder();
    }

}
