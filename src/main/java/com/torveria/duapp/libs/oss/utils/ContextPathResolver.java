/*
 * Names upload files through UploadUtilsV2.makeUploadImageName using the stored context, and also
 * forwards an activity result to that context. Naming works with any Context; the result path
 * requires the context to be a BindBankCardBridgeActivity.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.BindBankCardBridgeActivity;

import java.io.File;

import upload.FileNamer;

public final class ContextPathResolver implements FileNamer, ActivityResultCallback {

    public final Context context;

    public ContextPathResolver(Context context) {
        this.context = context;
    }

    @Override
    public String resolveName(File file) {
        return UploadUtilsV2.makeUploadImageName(this.context, file);
    }

    /**
     * A context of any other type throws ClassCastException here.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        ((BindBankCardBridgeActivity)context).onBindCardResult((ActivityResult) activityResult);
    }
}
