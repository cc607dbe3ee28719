/*
 * Shows the branding item's image in a photo viewer dialog fragment. Once the activity and model
 * checks pass, it wraps the view's imageUrl in a one-page PhotoPageBuilder tied to itemImage. If
 * the builder's static click check allows it, the code measures that source view, packs the page
 * state into a bundle and shows a PhotoDialogFragmentV2 through the dialog's child fragment
 * manager. Each failed check ends the call without showing anything, except invalid page data
 * while ScreenMetricsHolder.enabled is set, which throws.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.MallCommonDialogSourceType
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSImagePhotoModel
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import com.torveria.duapp.photoviewer.v2.PhotoActivityV2
import com.torveria.duapp.photoviewer.v2.PhotoDialogFragmentV2

internal class BRBrandingPhotoAction(
    val view: WBSServiceBrandingDialog.BRBrandingItemView,
    val context: Context,
    val dialog: WBSServiceBrandingDialog
) : () -> Unit {

    /**
     * Opens the item image in a photo viewer dialog. It runs only when the view belongs to an
     * activity and holds a UnifiedBrandingModel.
     */
    override fun invoke() {
        val itemView = view
        if (itemView.findActivity() != null) {
            if (itemView.data as WBSServiceBrandingDialog.UnifiedBrandingModel? != null) {
                val imageUrl = itemView.imageUrl
                // Wrapping and mapping yields a one-element list holding just imageUrl, so
                // currentIndex 0 below is the only valid page.
                val urls = listOf(WBSImagePhotoModel(imageUrl)).map { it.url }
                val photoPageBuilder = PhotoPageBuilder(urls)
                photoPageBuilder.sourceType = MallCommonDialogSourceType(0L, null, false, false, true)
                photoPageBuilder.currentIndex = 0
                // initSizes and initCenterPoints read sourceView, so it has to be assigned before
                // they run.
                photoPageBuilder.sourceView = itemView.itemImage
                // Using the dialog's child fragment manager nests the viewer inside the dialog
                // instead of the host activity.
                val childFragmentManager = dialog.childFragmentManager
                val intent: Intent?
                if (PhotoPageBuilder.isClickAllowed()) {
                    // The click time is taken and the cached pages released before measuring and
                    // validating, so a tap with invalid data still counts against the throttle.
                    PhotoPageBuilder.clearReferences()
                    photoPageBuilder.initSizes(photoPageBuilder.sourceView)
                    photoPageBuilder.initCenterPoints(photoPageBuilder.sourceView)
                    if (photoPageBuilder.hasValidItems()) {
                        val context = this.context
                        // These key strings must stay as written, because the bundle is passed
                        // unchanged as the fragment's arguments. buildItemModels is given the
                        // context's simple class name.
                        val bundle = bundleOf(
                            "currentPage" to photoPageBuilder.currentIndex,
                            "showIndicator" to photoPageBuilder.showIndicator,
                            "ItemDataArrayList" to photoPageBuilder.buildItemModels(context.javaClass.simpleName),
                            "sourceType" to photoPageBuilder.sourceType,
                            "from" to 0
                        )
                        // This Intent is never started. It only carries the bundle, and its extras
                        // become the fragment's arguments below.
                        intent = Intent(context, PhotoActivityV2::class.java)
                        intent.putExtras(bundle)
                    } else {
                        // Invalid data throws only while ScreenMetricsHolder.enabled is set.
                        // Otherwise no viewer is shown.
                        if (ScreenMetricsHolder.enabled) {
                            throw IllegalArgumentException("PhotoPageBuilder : \u4f20\u5165\u6570\u636e\u9519\u8bef.")
                        }
                        intent = null
                    }
                } else {
                    // A click refused by isClickAllowed leaves intent null, so nothing is shown.
                    intent = null
                }
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val photoDialogFragmentV2 = PhotoDialogFragmentV2()
                        photoDialogFragmentV2.arguments = extras
                        photoDialogFragmentV2.show(childFragmentManager, null)
                    }
                }
            }
        }
    }
}
