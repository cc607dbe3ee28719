/*
 * When the lazily computed shadow2Main setting is true, it initialises the main runner first and
 * then sets the runtime's shadow2Main flag; otherwise it does nothing.
 */
package com.torveria.duapp.libs.du_hawk;

import com.torveria.duapp.hawk.runtime.HawkGlobalConfig;
import com.torveria.duapp.hawk.runtime.HawkRuntime;

public final class ShadowMainTask implements Runnable {
    public ShadowMainTask() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        Hawk.INSTANCE.getClass();
        if (((Boolean) Hawk.shadow2MainLazy.getValue()).booleanValue()) {
            HawkGlobalConfig.INSTANCE.initMainRunner();
            HawkRuntime.Companion.getClass();
            HawkRuntime.Companion.setShadow2Main(true);
        }
    }
}
