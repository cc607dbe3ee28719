/*
 * Output buffer used to assemble PNG bytes. ensureCapacity reallocates only when the buffer is
 * missing or smaller than requested, and it checks heap headroom before allocating. A request that
 * fails, or would fail, is reported to DuBpm under the APngOom section and logged with the url,
 * then an exception is thrown. putIntBE and putIntLE then write ints byte by byte at the current
 * position.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

public final class ApngByteBuffer extends DecodeBuffer {
    public final void ensureCapacity(int i) {
        ByteBuffer byteBuffer;
        ByteBuffer byteBuffer2 = this.buffer;
        if (byteBuffer2 == null || i > byteBuffer2.capacity()) {
            try {
                // Heap in use is total minus free, and headroom is max minus that. Example: max
                // 512 MB with 400 MB in use leaves 112 MB, so a 120 MB request throws instead of
                // allocating.
                long totalMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                if (((long) i) >= Runtime.getRuntime().maxMemory() - totalMemory) {
                    StringBuilder stringBuilder = new StringBuilder("freeMemory 空间不足，取消分配");
                    stringBuilder.append(i);
                    RuntimeException runtimeException = new RuntimeException(stringBuilder.toString());
                    HashMap hashMap = new HashMap();
                    hashMap.put("url", this.url);
                    DuBpm.Section section = DuBpm.Section.APngOom;
                    DuBpm.INSTANCE.getValue().tracker.report(section.getValue(), runtimeException, hashMap, false);
                    FLog.e("APNG 图片触发OOM降级", this.url, runtimeException);
                    throw runtimeException;
                }
                byteBuffer = ByteBuffer.allocate(i);
                this.buffer = byteBuffer;
            } catch (OutOfMemoryError e) {
                OutOfMemoryError outOfMemoryError = e;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("url", this.url);
                DuBpm.Section section2 = DuBpm.Section.APngOom;
                DuBpm.INSTANCE.getValue().tracker.report(section2.getValue(), outOfMemoryError, hashMap2, false);
                FLog.e("APNG 图片触发OOM降级", this.url, outOfMemoryError);
                throw outOfMemoryError;
            }
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.buffer).clear();
        this.buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Writes the most significant byte first, whatever the buffer's order setting; 13 becomes 00
     * 00 00 0D.
     */
    public final void putIntBE(int i) {
        putByte((byte) ((i >> 24) & 255));
        putByte((byte) ((i >> 16) & 255));
        putByte((byte) ((i >> 8) & 255));
        putByte((byte) (i & 255));
    }

    /**
     * Writes the least significant byte first. Chunk.fourCcToInt puts the first tag character in
     * the low byte, so its codes come out in tag order.
     */
    public final void putIntLE(int i) {
        putByte((byte) (i & 255));
        putByte((byte) ((i >> 8) & 255));
        putByte((byte) ((i >> 16) & 255));
        putByte((byte) ((i >> 24) & 255));
    }
}
