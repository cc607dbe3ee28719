/*
 * Declares abstract hooks for the start, completion and failure of a load; the failure's throwable
 * may be null.
 */
package com.torveria.duapp.libs.duimageloaderview.options;

import org.jetbrains.annotations.Nullable;

public abstract class LoadCallback {
    public abstract void onError(@Nullable Throwable throwable);

    public abstract void onComplete();

    public abstract void onStart();
}
