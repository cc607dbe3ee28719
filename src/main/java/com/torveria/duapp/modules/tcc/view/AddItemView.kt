/*
 * Shows the add-photo tile of the upload grid. It builds its binding by hand from the inflated
 * layout and sizes the tile as a square one third of the usable screen width. On each model change
 * it shows the model's tip text and makes a tap anywhere on the view run the model's add callback.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.tcc.databinding.ItemApplyPhotoAddBinding
import com.torveria.duapp.modules.tcc.model.ApplyAddWidgetModel
import app.display.ScreenUtils

class AddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ApplyAddWidgetModel>(context, attrs, defStyleAttr) {
    lateinit var binding: ItemApplyPhotoAddBinding

    /**
     * This block reads binding, so createViewBinding must already have run by then. That can only
     * happen inside the AbsModuleView constructor, because superclass construction finishes before
     * this block runs.
     */
    init {
        // 每行三个正方形图片
        val params = binding.photoFrame.layoutParams
        // Screen width minus 20 dp on each side and two 8 dp gaps, split three ways: at 1080 px
        // wide and 3x density that is (1080 - 120 - 48) / 3 = 304 px.
        val itemSize = (ScreenUtils.screenWidth - ScreenUtils.dpToPx(20) * 2 - ScreenUtils.dpToPx(8) * 2) / 3
        params.height = itemSize
        params.width = itemSize
        binding.photoFrame.layoutParams = params
    }

    override fun onChanged(model: ApplyAddWidgetModel) {
        binding.addText.text = model.addTip
        setClickListener {
            model.clickAddPhoto.invoke()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The view is inflated without attaching, whatever attachToParent says.
        val view = inflater.inflate(2131493503, parent, false)
        val layout = view as FrameLayout
        // photoAdd is only checked for presence; a layout lacking it or tvPhotoAdd throws
        // NullPointerException naming the resource.
        ViewBindings.findChildViewById<IconFontTextView>(view, R.id.photoAdd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photoAdd))
        val tipView = ViewBindings.findChildViewById<TextView>(view, R.id.tvPhotoAdd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvPhotoAdd))
        // The root FrameLayout is passed as both root and photoFrame, so init sizes the whole
        // tile.
        binding = ItemApplyPhotoAddBinding(layout, layout, tipView)
        return binding
    }
}
