package com.torveria.duapp.hawk.event;

import android.view.View;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import schema.Point2;

public class ViewEventEmitter extends BaseEventEmitter {

    public final void dispatchViewEvent(@NotNull View view, int x, int y) {
        // Every view event is sent with code 22. The position comes from x and y, and the size
        // comes from the view.
        dispatch((short) 22, buildViewEvent(view, x, y));
    }

    /**
     * Width goes to slot 0 and height to slot 1, and the buffer is sent with code 29.
     */
    public final void dispatchSize(int w, int h) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        flatBufferBuilder.o(2);
        flatBufferBuilder.c(0, w);
        flatBufferBuilder.c(1, h);
        int pos = flatBufferBuilder.i();

        flatBufferBuilder.k(pos);
        ByteBuffer buffer = flatBufferBuilder.h();

        dispatch((short) 29, buffer);
    }

    @NotNull
    public static ByteBuffer buildViewEvent(@NotNull View view, int x, int y) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        flatBufferBuilder.o(6);
        int orange = Point2.createPoint(flatBufferBuilder, 0.0f, 0.0f);
        flatBufferBuilder.f(0, orange);
        int red = schema.Vec22.createVec2(flatBufferBuilder, ((float) x) * 1.0f, ((float) y) * 1.0f);
        flatBufferBuilder.f(1, red);
        flatBufferBuilder.m(4, 16);
        flatBufferBuilder.n(0.0f);
        flatBufferBuilder.n(0.0f);
        flatBufferBuilder.n(0.0f);
        flatBufferBuilder.n(0.0f);
        int brush = flatBufferBuilder.l();
        flatBufferBuilder.f(2, brush);
        int green =
            Point2.createPoint(
                flatBufferBuilder,
                ((float) view.getWidth()) * 1.0f,
                ((float) view.getHeight()) * 1.0f);
        flatBufferBuilder.f(0, green);
        flatBufferBuilder.b(4, 1.0f);
        int pos = flatBufferBuilder.i();
        flatBufferBuilder.k(pos);
        ByteBuffer buffer = flatBufferBuilder.h();
        return buffer;
    }

    public ViewEventEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
