/*
 * Holds two static helpers alongside a memory-trim callback. Helper a applies a function to one
 * character of a sequence, b wraps a string in a new StringBuilder, and trim only logs the
 * suggested ratio.
 */
package androidx.camera.video;

import com.facebook.common.logging.FLog;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;

import kotlin.jvm.functions.Function1;

public final class f0_2 implements MemoryTrimmable {
    /**
     * charAt throws if i lies outside 0 to length minus 1, before the function is invoked.
     */
    public static Object a(CharSequence fstring, int i, Function1 function1) {
        return function1.invoke(Character.valueOf(fstring.charAt(i)));
    }

    public static StringBuilder b(String fstring) {
        return new StringBuilder().append(fstring);
    }

    @Override
    public void trim(MemoryTrimType memoryTrimType) {
        // Nothing is released here; the trim call only writes a debug log line.
        FLog.d("MemoryTrimmable", "onCreate suggestedTrimRatio " + memoryTrimType.getSuggestedTrimRatio());
    }
}
