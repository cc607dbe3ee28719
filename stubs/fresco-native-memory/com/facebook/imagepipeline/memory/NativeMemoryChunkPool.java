/* Stand-in (stubs/fresco-native-memory): Fresco's native memory chunk pool, which the image pipeline
 * loads by name for its default memory type (Fresco's memory-type-native keeps chunks in native memory
 * through a native library that does not load on the JVM). This one keeps them on the Java heap,
 * through the served memory-type-java pool. */
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

public class NativeMemoryChunkPool extends BufferMemoryChunkPool {
    public NativeMemoryChunkPool(MemoryTrimmableRegistry memoryTrimmableRegistry, PoolParams poolParams,
            PoolStatsTracker poolStatsTracker) {
        super(memoryTrimmableRegistry, poolParams, poolStatsTracker);
    }
}
