/*
 * Lazily created singleton via a nested holder class. The JVM runs class initialization once,
 * thread-safely, on first access to Holder.instance.
 */
package app.singleton;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {

    public static final class Holder {

        @NotNull
        public final static SingletonHolder instance;

        static {
            SingletonHolder holder = new SingletonHolder();
            // The list is created and immediately discarded.
            new CopyOnWriteArrayList<>();
            instance = holder;
        }
    }
}
