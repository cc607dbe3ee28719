/*
 * TimedBuffer of NetDetailInfo entries; the constructor passes all three arguments unchanged to
 * TimedBuffer.
 */
package net.dalrebex;

import com.torveria.duapp.libs.duapm2.info.NetDetailInfo;

import timing.window.TimedBuffer;

public final class NetDetailCache extends TimedBuffer<NetDetailInfo> {
    public NetDetailCache(int i, long j, int i2) {
        super(i, j, i2);
    }
}
