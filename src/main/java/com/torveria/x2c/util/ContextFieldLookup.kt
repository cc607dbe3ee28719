/*
 * Returns View's declared mContext field through reflection, with access checks turned off so
 * callers can read or write it on any View instance.
 */
package com.torveria.x2c.util

import android.view.View
import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda

public object ContextFieldLookup : Lambda<Field?>(0), () -> Field? {
    override operator fun invoke(): Field? {
        val contextField: Field = View::class.java.getDeclaredField("mContext");
        contextField.setAccessible(true);
        return contextField;
    }
}
