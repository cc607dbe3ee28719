/*
 * Routes the logging library's log calls into AppLogger, each time with an empty tag, and its
 * track calls into BM.app().d.
 */
package app.adapter;

import app.log2.AppLogger;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.fenriria.adapter.LogAdapter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLogAdapter implements LogAdapter {
    @Override
    public final void bug(@Nullable String str) {
        AppLogger.tag("").log(8, null, str);
    }

    @Override
    public final void w(@Nullable String str) {
        AppLogger.tag("").warning(str);
    }

    @Override
    public final void i(@Nullable String str) {
        AppLogger.tag("").error(str);
    }

    @Override
    public final void e(@Nullable String str, @Nullable Throwable th) {
        AppLogger.tag("").wtf(str, null, th);
    }

    @Override
    public final void trackToBm(@NotNull Map<String, String> map, @Nullable Throwable th) {
        // The map goes through unchanged, together with the throwable.
        BM.app().d("", th, map, false);
    }

    @Override
    public final void track(@Nullable String str, int i, boolean z, @Nullable Throwable th) {
        // Reported only when z is true, otherwise the call is dropped. The map carries i under
        // "int1" and str under "String1", where a null str becomes the text "null" through string
        // concatenation.
        if (z) {
            Map hashMap = new HashMap();
            hashMap.put("int1", String.valueOf(i));
            hashMap.put("String1", "" + str);
            BM.app().d("", th, hashMap, false);
        }
    }
}
