/*
 * Adapts one wrapped target to three callback interfaces, casting it to the needed type only when
 * each callback fires. Upload naming treats it as a Context, pull-to-refresh as an
 * AlRefreshCallback, and activity results as a CashierJWVerificationCodeViewCallback. A target of
 * the wrong type throws ClassCastException at that call.
 */
package com.torveria.duapp.libs.oss.utils

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.AlRefreshCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWVerificationCodeViewCallback
import com.torveria.duapp.modules.pay.dialog.DeWuFenQiBottomVerCodeDialog
import app.log2.AppLogger
import pullrefresh.PullRefreshListener
import app.refresh2.RefreshContainer
import upload.FileNamer
import java.io.File

/**
 * Wraps a single target and acts as file namer, refresh listener or activity result callback for it,
 * depending on where it is registered.
 */
class CashierCallbackAdapter(val target:Any): FileNamer, PullRefreshListener,
    ActivityResultCallback<Any> {

    /**
     * Delegates to UploadUtilsV2.makeUploadImageName and passes a null file through unchanged.
     */
    override fun resolveName(file: File?): String {
        return UploadUtilsV2.makeUploadImageName(target as Context, file)
    }

    override fun onPullRefresh(container: RefreshContainer?) {
        (target as AlRefreshCallback).viewModel.fetchData()
    }

    /**
     * Results whose code is not RESULT_OK are ignored; on OK it passes the result's Intent data,
     * the fixed code 105 and a face-verify flag to handleFaceResult.
     */
    override fun onActivityResult(result: Any) {
        if((result as ActivityResult).resultCode == Activity.RESULT_OK){
            AppLogger.info("CashierTrackLog: face++刷脸代替短验完毕")
            (target as CashierJWVerificationCodeViewCallback).run {
                // The flag is true only if dialogRef still holds a DeWuFenQiBottomVerCodeDialog
                // whose faceVerifyMode is true; a cleared reference gives false.
                ccViewModel().handleFaceResult(
                    this.host,
                    result.data,
                    105,
                    (this.dialogRef?.get() as DeWuFenQiBottomVerCodeDialog?)?.faceVerifyMode == true
                )
            }
        }
    }

}
