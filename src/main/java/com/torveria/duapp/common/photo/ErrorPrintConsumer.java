/*
 * Singleton RxJava error consumer that prints a throwable's stack trace; it casts its argument to
 * Throwable, so it only fits error callbacks.
 */
package com.torveria.duapp.common.photo;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer<T> implements Consumer {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer<>();

    @Override
    public final void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
