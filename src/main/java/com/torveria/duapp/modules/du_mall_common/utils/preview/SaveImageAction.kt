/*
 * Saves the current photo by loading its url through DuImage, with a bitmap callback chain tied to
 * the activity's lifecycle. The nested filter callback gets effectFile as its template. Once it
 * reports a saved path, that path goes to the listener's scanSavedFile, and each failure hook
 * shows the shared error toast.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.libs.duimageloaderview.DuImage

internal class SaveImageAction(private val activity: AppCompatActivity, private val listener: QaPhotoListener): () -> Unit {
    override fun invoke() {
        // Both values are read when invoke runs, so they reflect the most recent photo tap.
        val source = listener.url
        val filterTemplate = listener.effectFile
        DuImage
            .createOptions(source)
            .setBitmapCallback(
                ExportImageOnlyCallback(
                    activity,
                    ::showImageError,
                    ExportImageWithFilterCallback(
                        filterTemplate,
                        activity,
                        { path, _, _ -> scanSavedFile(activity, path) },
                        ::showImageError
                    )
                )
            )
            .setFailureCallback(ExportImageOnlyErrorCallback(::showImageError))
            .setLifecycleOwner(activity)
            .load()
    }

    private fun scanSavedFile(activity: AppCompatActivity, path:String) = listener.scanSavedFile(activity, path)

    private fun showImageError() = QaPhotoListener.showErrorToast(listener)
}
