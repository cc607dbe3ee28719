/*
 * Implements a config module that passes each value given to applyValue straight to
 * BM.parseConfig, for registration with ConfigCenter.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.bpm.BM;

import app.config2.ConfigModule;

public final class BpmConfigCallback implements ConfigModule {

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final void applyValue(String str) {
        BM.parseConfig(str);
    }

}
