/*
 * Serves two callbacks over one held activity. As a dialog button callback it treats the activity
 * as MallMultiPhotoCameraActivity, notifies ActivityAop that a finish is coming, and then finishes
 * it. As an activity-result callback it treats the same activity as
 * CloseAccountWebPageHawkActivity. On a successful result that carries a non-empty certifyId
 * extra, it pushes that id into the activity's hawk view as JSON.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.libs.du_hawk.HawkCardViewImpl;
import com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FaceVerifyResultHandler implements ActivityResultCallback<ActivityResult>, MaterialDialog.SingleButtonCallback {
    public final AppCompatActivity activity;

    public FaceVerifyResultHandler(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        int i;
        i = MallMultiPhotoCameraActivity.initMarker;
        BaseActivity baseActivity = (MallMultiPhotoCameraActivity) this.activity;
        // ActivityAop receives the class name and the method label before finish() runs.
        ActivityAop.onPreFinish(baseActivity,
                "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity",
                "onBackPressed$lambda$13");
        baseActivity.finish();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        int i;
        String str;
        BaseBundle extras;
        String string;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, and any other result code, such as a cancel, is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            str = "";
            if (data != null && (extras = data.getExtras()) != null && (string = extras.getString("certifyId")) != null) {
                str = string;
            }
            // A missing intent, missing extras or missing certifyId all leave str empty, and an
            // empty id sends nothing.
            if (str.length() == 0) {
                return;
            }
            HawkCardViewImpl hawkView = ((CloseAccountWebPageHawkActivity) this.activity).hawkView;
            if (hawkView != null) {
                // For certifyId abc this sends a JSON object with type faceResult and certifyId
                // abc. A null hawkView drops the result without any message.
                hawkView.updateExtraData(GsonHelper.toJson(MapsKt.mapOf(TuplesKt.to("type", "faceResult"), TuplesKt.to("certifyId", str))));
            }
        }
    }
}
