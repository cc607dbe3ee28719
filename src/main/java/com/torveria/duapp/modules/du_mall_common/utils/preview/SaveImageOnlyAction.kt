/*
 * Saves a loaded bitmap. A null bitmap goes straight to onFailure. Otherwise SaveImageBitmapMapper
 * writes it, and the resulting (path, bitmap) pair reaches SaveImageResultConsumer through
 * ActivityResultHandler. That consumer calls onSuccess with the path and the bitmap's size, or
 * onFailure when the path is empty.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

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
        // observeOn(AndroidSchedulers.mainThread()); an empty path calls onFailure.
        if (targetBitmap == null) {
            // This null check uses a safe call, while SaveImageResultConsumer asserts its
            // callbacks with !!.
            onFailure?.invoke()
            return
        }
        Observable.just(targetBitmap)
            .observeOn(Schedulers.io())
            .map<Pair<String?, Bitmap?>>(
                SaveImageBitmapMapper(activity)
            )
            .observeOn(AndroidSchedulers.mainThread())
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
