/*
 * Two callbacks over one stored object. As an ActivityResultCallback it saves a bio pay setting on
 * a PaymentAssistantActivity; as a TransformationInfoListener it passes a map and the new info to
 * SurfaceProcessorNode.b. Each callback casts b to its own type, so only the one matching what b
 * holds can be used.
 */
package androidx.camera.core.processing;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.SurfaceRequest;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.PaymentAssistantActivity;

import java.util.Map;

public final class i0_2 implements SurfaceRequest.TransformationInfoListener, ActivityResultCallback {
    public final Object b;

    public i0_2(Object target) {
        this.b = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        String certifyId;
        ActivityResult activityResult = (ActivityResult) result;
        int initFlag = PaymentAssistantActivity.DEFAULT_FLAG;
        // Acts only on result code -1; any other code leaves the setting untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                certifyId = data.getStringExtra("certifyId");
            } else {
                certifyId = null;
            }
            // A missing intent and a missing extra both end as an empty certifyId, so
            // saveBioPaySetting never receives null for it.
            if (certifyId == null) {
                certifyId = "";
            }
            ((PaymentAssistantActivity) this.b).saveBioPaySetting(true, null, certifyId, null, null);
        }
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.b((Map) this.b, transformationInfo);
    }
}
