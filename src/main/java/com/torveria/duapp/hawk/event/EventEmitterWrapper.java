/*
 * Java handle for a native event emitter, identified by a pointer value. Each instance also
 * creates native hybrid data when it is constructed. The dispatch methods forward a code and
 * payload to native code while the pointer is non-zero. invalidate zeroes the pointer under the
 * same lock, and every later dispatch then returns without effect.
 */
package com.torveria.duapp.hawk.event;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.torveria.duapp.hawk.fbjni.HybridData;

import java.nio.ByteBuffer;

@Keep
public class EventEmitterWrapper {

    /**
     * Must not be null, because isValid unboxes it to compare with 0.
     */
    private Long emitterPtr;
    private HybridData mHybridData;

    public EventEmitterWrapper(Long emitterPtr) {
        this.emitterPtr = emitterPtr;
        mHybridData = initHybrid();
    }

    private final static native HybridData initHybrid();

    private boolean isValid() {
        return this.emitterPtr != 0;
    }

    public synchronized void dispatch(short code, ByteBuffer buffer) {
        if (!isValid()) {
            return;
        }
        // FlatBuffers fills its buffer from the end, so the whole backing array goes to native
        // code together with the position where the data starts. For example, a 40-byte table in a
        // 256-byte array starts at 216. array() throws for direct or read-only buffers.
        nDispatchEvent(emitterPtr, code, buffer.array(), buffer.position());

    }

    /**
     * 同步派发
     */
    public synchronized void dispatchEventSync(short code, @Nullable String params) {
        if (!isValid()) {
            return;
        }
        nDispatchEventSync(emitterPtr, code, params);
    }

    /**
     * 置空指针，之后的派发都会被忽略
     */
    public synchronized void invalidate() {
        this.emitterPtr = 0L;
    }

    /**
     * Static, so it runs regardless of this instance's pointer.
     */
    public static void clearSurfaceEmitters(int surface) {
        nClearSurface(surface);
    }

    private native void nDispatchEvent(long emitterPtr, short code, byte[] bb, int position);


    private native void nDispatchEventSync(long emitterPtr, short code, @Nullable String params);

    private static native void nClearSurface(int surface);
}
