/*
 * The run method only reads the static property array of TipsPopPreferences, which makes that
 * class initialize on first use.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d;

import kotlin.reflect.KProperty;

public final class DelegatedPropertyRunnable implements Runnable {
    @Override
    public final void run() {
        KProperty<Object>[] properties = TipsPopPreferences.delegatedProperties;
    }
}
