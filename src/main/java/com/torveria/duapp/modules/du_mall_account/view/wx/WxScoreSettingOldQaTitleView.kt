/*
 * Builds a title item view from an inflated layout and restyles it for each model.
 * createViewBinding inflates the layout and stores the binding, and update later reads that
 * binding to set margins and corner rounding. update depends on createViewBinding having run
 * first, since both share the lateinit binding. The model's isNew flag chooses between two sets of
 * spacing and between rounded and square corners.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreSettingOldQaTitleBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldQaTitleModel
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import app.display.ScreenUtils

class WxScoreSettingOldQaTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScoreBaseView<Any?>(context, attrs, defStyleAttr) {


    /**
     * Only createViewBinding sets this, so reading it in update before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemMaWxScoreSettingOldQaTitleBinding


    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, bind: Boolean
    ): ViewBinding? {
        // The item view is never attached to the parent here; the parent only supplies layout params.
        val view = inflater.inflate(2131493619, parent, false)
        val layout = view as ShapeLinearLayout
        // If the tvTitle child is missing, this throws at once and names the resource, rather than
        // building a binding without a title.
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        binding = ItemMaWxScoreSettingOldQaTitleBinding(layout, layout, titleView)
        return binding
    }

    override fun update(data: Any?) {
        // Any data that is not a WxScoreOldQaTitleModel, null included, fails this cast.
        val wxScoreOldQaModel = data as WxScoreOldQaTitleModel
        super.update(wxScoreOldQaModel)
        val borderRadius: Float
        // Comparing with == true makes a null isNew count the same as false.
        if (wxScoreOldQaModel.isNew == true) {
            borderRadius = ScreenUtils.dpToPx(8).toFloat()
        } else {
            borderRadius = 0F
        }
        // Only the first two of the four entries get the radius; the last two stay 0.
        val radius: FloatArray = floatArrayOf(
            borderRadius, borderRadius, 0f, 0f
        )
        val titleHorizontal = ScreenUtils.dpToPx(if (wxScoreOldQaModel.isNew == true) 10f else 22f)
        val titleTop = ScreenUtils.dpToPx(if (wxScoreOldQaModel.isNew == true) 16 else 20)
        binding.titleText.setMargins(
            titleHorizontal,
            titleTop,
            titleHorizontal
        )
        // For example, isNew true gives the title 10dp sides and 16dp top, and the content 10dp
        // sides and 10dp top; otherwise the title gets 22dp sides and 20dp top, and the content
        // 0dp sides and 8dp top.
        val contentTop = ScreenUtils.dpToPx(if (wxScoreOldQaModel.isNew == true) 10f else 8f)
        val contentHorizontal = if (wxScoreOldQaModel.isNew == true) ScreenUtils.dpToPx(10) else 0
        binding.contentLayout.setMargins(
            contentHorizontal,
            contentTop,
            contentHorizontal
        )
        binding.contentLayout
            .shapeViewHelper
            .setCornerRadii(radius)
        // This runs after setCornerRadii, so the rebuilt background uses the radii just set.
        binding.contentLayout
            .shapeViewHelper
            .applyBackground()
    }


}
