// JVM stand-in for MMKV's native store (com.tencent:mmkv): its native library does not load on the
// JVM under Robolectric. Only the members the app calls. The log levels a handler receives.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
