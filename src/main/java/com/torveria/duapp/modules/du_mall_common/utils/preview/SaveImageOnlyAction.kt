package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.schedulers.Schedulers
import xv.k_2
import rx.android.scheduler.a_2

/**
 * 仅仅保存图片
 */
internal class SaveImageOnlyAction(
    private val activity: AppCompatActivity?,
    private val onFailure: (() -> Unit)?,
    private val onSuccess: ((path: String, targetWidth: Int, targetHeight: Int) -> Unit)?
) : (Bitmap?) -> Unit {
    override fun invoke(targetBitmap: Bitmap?) {
        // Encoding and file writing run on the io scheduler. The result is delivered after
        // observeOn(a_2.a()); an empty path calls onFailure.
        k_2.just(targetBitmap)
            .observeOn(Schedulers.io())
            .map<Pair<String?, Bitmap?>>(
                SaveImageBitmapMapper(activity)
            )
            .observeOn(a_2.a())
            .subscribe(
                ActivityResultHandler(
                    SaveImageResultConsumer(
                        onFailure,
                        onSuccess
                    )
                )
            )
    }
}
