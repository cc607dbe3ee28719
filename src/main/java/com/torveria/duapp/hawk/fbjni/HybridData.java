package com.torveria.duapp.hawk.fbjni;

/**
 * Holds the native peer of a hybrid Java object. The native side sets the pointer when it creates
 * the peer; resetNative() lets the peer go, after which the object is no longer valid.
 */
public class HybridData {
    private volatile long mNativePointer;

    public synchronized void resetNative() {
        mNativePointer = 0;
    }

    public boolean isValid() {
        return mNativePointer != 0;
    }
}
