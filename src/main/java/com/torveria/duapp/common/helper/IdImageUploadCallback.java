/*
 * Upload listener for an ID card image that, on success, registers the uploaded object key with
 * the token service. Progress and failures are forwarded to the helper's callback when one is set.
 * Each callback first checks the helper's context with SafetyUtil and stops if the check fails. A
 * successful upload hands the key, security key and base name to UpdateKeyCallback, which carries
 * the flow on.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import com.torveria.model.IdCardAliToken;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import app.safety.SafetyUtil;
import upload.UploadListener;

public final class IdImageUploadCallback implements UploadListener {
    public final UploadIdImageHelper helper;
    public final IdCardAliToken token;

    public IdImageUploadCallback(UploadIdImageHelper helper, IdCardAliToken token) {
        this.helper = helper;
        this.token = token;
    }

    @Override
    public final void onStart() {
        if (!SafetyUtil.isObjectSafe(helper.getContext())) {
            return;
        }
    }

    @Override
    public final void onProgress(float progress) {
        if (!SafetyUtil.isObjectSafe(helper.getContext())) {
            return;
        }
        if (helper.callback != null) {
            helper.callback.onProgress(progress);
        }
    }

    @Override
    public final void onSuccess(@Nullable List<String> urls) {
        if (!SafetyUtil.isObjectSafe(helper.getContext())) {
            return;
        }
        // A null or empty list counts as a failure, reported with an IllegalArgumentException.
        if (urls != null && !urls.isEmpty()) {
            String key = urls.get(0);
            // 去掉开头的 /
            if (StringsKt.startsWith(key, "/", false) && key.length() > 1) {
                key = key.substring(1);
            }
            Context context = helper.getContext();
            // Without a context the key is neither registered nor reported as failed.
            if (context != null) {
                UploadIdImageHelper.AliTokenApi keyService = UploadIdImageHelper.AliTokenApi.INSTANCE;
                String securityKey = token.securityKey;
                String baseName = token.baseName;
                // Null token fields are sent as empty strings.
                keyService.updateKey(key, securityKey == null ? "" : securityKey, baseName != null ? baseName : "",
                        new UpdateKeyCallback(context, helper, key, token));
            }
        } else if (helper.callback != null) {
            helper.callback.onFailed(new IllegalArgumentException("upload onSuccess urls null"));
        }
    }

    @Override
    public final void onFailed(@Nullable Throwable e) {
        if (!SafetyUtil.isObjectSafe(helper.getContext())) {
            return;
        }
        if (helper.callback != null) {
            helper.callback.onFailed(e);
        }
    }
}
