/*
 * Encodes view events and sizes as FlatBuffers tables and dispatches them with codes 22 and 29.
 * dispatchViewEvent builds its payload with buildViewEvent from the view's current size and the
 * given x and y. dispatchSize writes a width and height into a two-slot table.
 */
package com.torveria.duapp.hawk.event;

import android.view.View;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import schema.Point2;

public class ViewEventEmitter extends BaseEventEmitter {

    public final void dispatchViewEvent(@NotNull View view, int x, int y) {
        dispatch((short) 22, buildViewEvent(view, x, y));
    }

    public final void dispatchSize(int w, int h) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        // A width or height of 0 equals the default, so that slot is omitted, and readers still
        // get 0.
        flatBufferBuilder.startTable(2);
        flatBufferBuilder.addInt(0, w, 0);
        flatBufferBuilder.addInt(1, h, 0);
        int pos = flatBufferBuilder.endTable();

        flatBufferBuilder.finish(pos);
        ByteBuffer buffer = flatBufferBuilder.dataBuffer();

        dispatch((short) 29, buffer);
    }

    @NotNull
    public static ByteBuffer buildViewEvent(@NotNull View view, int x, int y) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        // FlatBuffers requires each struct to be built inline just before its addStruct. Slot 0
        // gets a zero point, slot 1 the x,y pair, slot 2 sixteen zero bytes, slot 3 the view size
        // and slot 4 the float 1.0; slot 5 is never set. For example, x=120 and y=48 on a 1080x200
        // view give (120.0, 48.0) and (1080.0, 200.0).
        flatBufferBuilder.startTable(6);
        int orange = Point2.createPoint(flatBufferBuilder, 0.0f, 0.0f);
        flatBufferBuilder.addStruct(0, orange, 0);
        int red = schema.Vec22.createVec2(flatBufferBuilder, ((float) x) * 1.0f, ((float) y) * 1.0f);
        flatBufferBuilder.addStruct(1, red, 0);
        // prep aligns to 4 bytes and reserves 16, and the four floats then fill them, building a
        // 16-byte struct by hand.
        flatBufferBuilder.prep(4, 16);
        flatBufferBuilder.putFloat(0.0f);
        flatBufferBuilder.putFloat(0.0f);
        flatBufferBuilder.putFloat(0.0f);
        flatBufferBuilder.putFloat(0.0f);
        int brush = flatBufferBuilder.offset();
        flatBufferBuilder.addStruct(2, brush, 0);
        // getWidth and getHeight return 0 until the view has been laid out, and multiplying by
        // 1.0f leaves every value unchanged.
        int green =
            Point2.createPoint(
                flatBufferBuilder,
                ((float) view.getWidth()) * 1.0f,
                ((float) view.getHeight()) * 1.0f);
        flatBufferBuilder.addStruct(3, green, 0);
        flatBufferBuilder.addFloat(4, 1.0f, 0);
        int pos = flatBufferBuilder.endTable();
        flatBufferBuilder.finish(pos);
        ByteBuffer buffer = flatBufferBuilder.dataBuffer();
        return buffer;
    }

    public ViewEventEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
