// JVM stand-in for MMKV's native store (com.tencent:mmkv): what a handler answers for damaged data.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
