/*
 * Creates pool threads named "Lighting Thread #n", numbering them from 1 through an atomic counter
 * so concurrent calls still get distinct numbers.
 */
package lighting;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.thread.NamedThread;

public final class LightingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;

    public LightingThreadFactory() {
        threadCounter = new AtomicInteger(1);
    }

    @Override
    @NotNull
    public Thread newThread(@NotNull Runnable runnable) {
        // The second string argument is handed to NamedThread as given.
        NamedThread namedThread = new NamedThread(runnable, "Lighting Thread #" + threadCounter.getAndIncrement(),
                "\u200bcom.torveria.duapp.libs.lighting.LightingThreadPool$sThreadFactory$1");
        return namedThread;
    }
}
