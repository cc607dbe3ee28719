/*
 * Abstract ContextWrapper base that delegates to the Context passed to its constructor.
 */
package com.torveria.duapp.hawk.runtime;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class HawkContextWrapper extends ContextWrapper {

    public HawkContextWrapper(Context context) {
        super(context);
    }
}
