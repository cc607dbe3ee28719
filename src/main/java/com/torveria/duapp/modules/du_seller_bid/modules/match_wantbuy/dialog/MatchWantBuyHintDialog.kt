/*
 * Shows a bottom-sheet hint whose title, description, image and confirm-button text all come from
 * an ImmediateSellGuideInfo passed in the arguments under "guideInfo". createCustomContent
 * inflates the layout, adds it to the container and stores the binding. setupContent then fills
 * that binding, so it must run after createCustomContent or reading the lateinit binding throws.
 * Pressing confirm only dismisses the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogMatchWantBuyHintBinding

class MatchWantBuyHintDialog : AsBaseBottomDialog() {

    lateinit var binding: DialogMatchWantBuyHintBinding
    private val mergeCancel = true
    private val contentAutoFit = MallBaseBottomDialog.AutoFit.Content
    /**
     * 300 dp is converted to pixels when the dialog object is constructed and returned unchanged
     * by getMinHeight.
     */
    private val dialogMinHeight = ScreenUtils.dpToPx(300)

    override fun isMergeCancelDialog(): Boolean {
        return mergeCancel
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return contentAutoFit
    }

    override fun getMinHeight(): Int {
        return dialogMinHeight
    }

    override fun onConfirmClick() {
        dismiss()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        val view: View = inflater.inflate(R.layout.dialog_match_want_buy_hint, container, false)
        // The view is inflated without attaching and then added by hand; a null container throws
        // here.
        container!!.addView(view)
        // Holds the ID last looked up, so the exception names the view that was missing: if
        // ivGuide is found but tvGuide is not, it reports tvGuide.
        var id = R.id.ivGuide
        val ivGuide = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivGuide)
        if (ivGuide != null) {
            id = R.id.tvGuide
            val tvGuide = ViewBindings.findChildViewById<TextView>(view, R.id.tvGuide)
            if (tvGuide != null) {
                return DialogMatchWantBuyHintBinding(view as ConstraintLayout, ivGuide, tvGuide).also { binding ->
                    this.binding = binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // With no arguments or no such key the model is null, and each field set below receives
        // null.
        val model = arguments?.getParcelable<ImmediateSellGuideInfo>("guideInfo")
        setTitleText(model?.title)
        binding.tvGuide.text = model?.desc
        binding.ivGuide.loadUrl(model?.guidUrl).start()
        setPositiveButtonText(model?.buttonDesc)
    }

}
