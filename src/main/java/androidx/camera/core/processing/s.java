/*
 * Logging helpers: one appends a RecyclerView's description, adapter, layout manager and context
 * to a builder; one starts a builder from two strings; and one logs a message together with a
 * throwable's text.
 */
package androidx.camera.core.processing;

import androidx.recyclerview.widget.RecyclerView;

import applogging.LogWriter;

public final class s {
    public static String a(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static StringBuilder b(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void c(String str, String str2, Throwable th) {
        // The second argument is the log tag and the first is the message prefix. The throwable is
        // appended through toString, so no stack trace is written.
        LogWriter.log(str2, new StringBuilder(str).append(th).toString());
    }
}
