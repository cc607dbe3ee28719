package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duimageloaderview.bpm.BpmErrorSink;

import java.util.Map;

/**
 * Where the image loader's errors go (DuImageInitTask sets it as the loader's bpmListener): each
 * one is reported to the app's monitor under its section, with its params.
 */
public final class BlinkDialogCallback implements BpmErrorSink {
    @Override
    public void report(@NonNull String section, @Nullable Throwable throwable, @NonNull Map params, boolean flag) {
        BM.app().report(section, throwable, params, flag);
    }
}
