/*
 * Bridges the fontSettings config module to FontPreloadTask.loadFontConfig for the task it holds.
 * Any throwable, including malformed JSON, is logged as fontLoadError rather than propagated to
 * ConfigCenter.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.bpm.BM;

import app.config2.ConfigModule;

public final class FontSettingsListener implements ConfigModule {
    public final FontPreloadTask task;

    public FontSettingsListener(FontPreloadTask task) {
        this.task = task;
    }

    @Override
    public String getName() {
        return "fontSettings";
    }

    @Override
    public void applyValue(final String value) {
        try {
            FontPreloadTask.loadFontConfig(task, value);
        } catch (Throwable th) {
            BM.app().logError("fontLoadError", th);
        }
    }
}
