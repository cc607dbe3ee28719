/*
 * Single holder for two callbacks. accept hands a value to a Kotlin Function1, while
 * onActivityResult treats the same object as an AdditionalInformationFragment and submits its info
 * once the launched activity returns OK. Which cast holds depends on what was passed to the
 * constructor.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements ThrowingConsumer, ActivityResultCallback {
    public final Object callback;

    public ActivityResultHandler(Object object) {
        this.callback = object;
    }

    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        ((Function1) this.callback).invoke(obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        final ActivityResult it = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, submits nothing.
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            String certifyId = data != null ? data.getStringExtra("certifyId") : null;
            // A missing intent, a missing extra or an empty id all submit null rather than
            // skipping the submit.
            if (certifyId == null || certifyId.length() == 0) {
                ((AdditionalInformationFragment) this.callback).submitAdditionalInfo(null);
            } else {
                AdditionalInformationFragment fragment = (AdditionalInformationFragment) this.callback;
                // The certify id goes to the save request as its source (the fragment keeps no copy).
                fragment.submitAdditionalInfo(certifyId);
            }
        }
    }
}
