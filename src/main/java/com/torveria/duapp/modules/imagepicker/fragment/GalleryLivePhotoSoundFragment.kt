/*
 * Shows a bottom sheet about live photo sound, built from its layout resource, that closes only
 * through its OK or close button. When the content view is created, both buttons are wired to
 * dismiss the sheet, outside taps are blocked, and an exposure event with the page and source ids
 * is sent through ImagePickerSensor.
 */
package com.torveria.duapp.modules.imagepicker.fragment

import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import app.imagepicker.util.ImagePickerSensor

class GalleryLivePhotoSoundFragment : BaseBottomSheetDialogFragment() {

    private var rootView: View? = null

    override fun getLayoutId(): Int = R.layout.fragment_gallery_dialog_live_photo_sound


    override fun onContentViewCreated(rootView: View) {
        this.rootView = rootView
        val ok = rootView?.findViewById<TextView>(R.id.live_sound_ok)
        ok?.setDefaultClickListener {
            dismiss()
        }

        val close = this.rootView?.findViewById<ImageView>(R.id.live_sound_close)
        close?.setDefaultClickListener {
            dismiss()
        }

        // The dialog may not exist yet, so the safe call skips this step rather than throwing.
        dialog?.setCanceledOnTouchOutside(false)

        // exposure event for the live photo sound dialog
        val map = ArrayMap<String, Any>(8)
        val currentPage = "3369"
        if (currentPage.isNotEmpty()) {
            map["current_page"] = currentPage
        }
        map["content_release_id"] = ""
        map["content_release_source_type_id"] = 13
        ImagePickerSensor.trackEvent(map, "community_content_release_block_exposure")
    }


}
