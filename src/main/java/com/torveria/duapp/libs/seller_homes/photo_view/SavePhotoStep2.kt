/*
 * Handles the result of saving on the main thread. A non-empty path triggers a media-scan
 * broadcast and a success toast; an empty path shows an error toast.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.utils.ToastUtils
import java.io.File

internal object SavePhotoStep2 : (String) -> Unit {
    override fun invoke(s: String) {
        // An empty string from saveBitmapToFile is treated as a failed save.
        if (!TextUtils.isEmpty(s)) {
            //保存成功后 刷新图库 路径
            val uri = Uri.fromFile(File(s))
            BaseApplication.getInstance().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            ToastUtils.showToast("保存图片成功，图片已保存至$s")
        } else {
            ToastUtils.showToast("保存出错")
        }
    }
}
