/*
 * Receives the result of a launched certification activity and, on success, passes the returned
 * certifyId to bindCard on the quick-bind bank type dialog held as owner.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.cache.LruEvictionCache;

public final class QuickBindCertifyResultCallback implements ActivityResultCallback<ActivityResult>, LruEvictionCache.EvictionListener {
    public final Object owner;

    public QuickBindCertifyResultCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        String str;
        // -1 is Activity.RESULT_OK; cancelled or any other result code is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                str = data.getStringExtra("certifyId");
            } else {
                str = null;
            }
            // A null or empty id binds nothing; otherwise owner must be a
            // QuickBindChoseBankTypeDialog, or the cast throws ClassCastException.
            if (str != null && str.length() != 0) {
                ((QuickBindChoseBankTypeDialog) this.owner).bindCard(str);
            }
        }
    }
}
