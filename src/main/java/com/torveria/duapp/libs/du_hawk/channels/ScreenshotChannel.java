/*
 * Registers a handler for a channel named "screenshot" over the given messenger. Incoming calls
 * are accepted and ignored, and result is never answered, so a caller waiting for a reply on this
 * channel gets none.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import com.torveria.duapp.hawk.runtime.HawkContext;
import com.torveria.duapp.libs.annotation.HawkChannel;

import app.channel.AbstractReporter;
import app.channel.BinaryMessenger;
import app.channel.MethodCall;
import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import org.jetbrains.annotations.NotNull;

@HawkChannel(name = "screenshot")
public final class ScreenshotChannel extends AbstractReporter {

    @NotNull
    public final BinaryMessenger engine;

    public ScreenshotChannel(@NotNull BinaryMessenger engine, @NotNull HawkContext hawkContext) {
        super(hawkContext);
        this.engine = engine;
        MethodChannel channel = new MethodChannel(engine, "screenshot");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(@NotNull MethodCall call, @NotNull MethodResultImpl result) {
        // No calls are handled on this channel.
    }

}
