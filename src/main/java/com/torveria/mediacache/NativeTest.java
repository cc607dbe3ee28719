/*
 * Loads the two native libraries and runs native_test with the given string. If either load fails,
 * it logs the error and returns instead.
 */
package com.torveria.mediacache;

import app.log2.AppLogger;

public class NativeTest {

    public NativeTest() {

    }

    public void Test(String test) {

        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("du_mediacache");
        } catch (UnsatisfiedLinkError | Exception e) {
            AppLogger.tag("[MainActivity]").wtf("缓存库加载失败", e);
            return;
        }

        native_test(test);
    }

    public native void native_test(String test);
}
