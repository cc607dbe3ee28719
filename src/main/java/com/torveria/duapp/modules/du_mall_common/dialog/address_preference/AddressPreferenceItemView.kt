/*
 * Shows one address-preference option as a check row, with a grid of tags for the first group of
 * sub-options, and reports taps through the constructor callbacks. update binds the model and
 * wires click handlers that change the model's selected flags in place and then call
 * onOptionSelected. The handlers change no views, so the new colours show only when update runs
 * again. run walks the same model and reports each name through onPreferenceChange.
 * createViewBinding must run before update, which reads the lateinit binding.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.address_preference

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutAddressPreferenceItemViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceOptionModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import callback2.Callback2
import app.display.dp

class AddressPreferenceItemView @JvmOverloads constructor(
    context: Context,
    private val allowToggle: Boolean,
    private val onOptionSelected: ((AddressPreferenceOptionModel, Boolean) -> Unit)?,
    private val onPreferenceChange: (String, String) -> Unit,
    private val onCheckChange: (String, String) -> Unit,
) : AbsModuleView<Any>(context, null, 0), Callback2 {

    private lateinit var binding: LayoutAddressPreferenceItemViewBinding

    var flag: Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // The layout is inflated detached and attachToParent is ignored, so the returned binding
        // root is left for the base class to add.
        val layout = inflater.inflate(R.layout.layout_address_preference_item_view, parent, false)
        binding = LayoutAddressPreferenceItemViewBinding.bind(layout)
        return binding
    }

    override fun update(model: Any) {
        val optionModel = model as AddressPreferenceOptionModel
        super.update(optionModel)

        binding.tvTitle.text = optionModel.preferenceOptionName

        if (optionModel.selected) {
            binding.checkItem.setTextColor(ContextCompat.getColor(context,R.color.du_brand_primary))
            binding.checkItem.text = context.getText(R.string.iconfont_fangxingxuanzhong_selected)
        } else {
            binding.checkItem.setTextColor(ContextCompat.getColor(context,R.color.tx_a_20))
            binding.checkItem.text = context.getText(R.string.iconfont_fangxingxuanzhong)
        }

        // The block is hidden for both a null and an empty list. Only the first sub-preference
        // group is ever drawn; later groups are ignored.
        binding.llOption.visibility = if (optionModel.subPreferences.isNullOrEmpty()) View.GONE else View.VISIBLE
        val subModel = optionModel.subPreferences?.getOrNull(0)
        if (subModel != null) {
            binding.tvOptionTitle.text = subModel.preferenceTypeName
            // Clearing first stops tags from piling up when the same view is bound again.
            binding.flOption.removeAllViews()
            val isTablet = MallScreenGridUtils.hasLargeScreenReported
            val columnCount = 3
            // Three columns share the screen width minus fixed margins. For example, at density 3
            // the margins take 60+72+48+3=183px, so a 1080px screen gives about (1080-183)/3=299px
            // per tag.
            val itemWidth = (MallScreenGridUtils.getScreenWidthPx(this.requireActivity()) - 20.dp - 24.dp - 16.dp - 1f.dp) / columnCount
            subModel.preferenceOptions?.forEach { subPreference ->
                val tagView = ShapeTextView(context).apply {
                    text = subPreference.preferenceOptionName
                    textSize = 12f
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor(if (subPreference.selected) "#01c2c3" else "#14151a"))
                    shapeViewHelper.setNormalBackgroundColor(Color.parseColor(if (subPreference.selected) "#E6F9F9" else "#F9F9FB"))
                    shapeViewHelper.attributes.cornerRadius = 1f.dp.toFloat()
                    shapeViewHelper.applyBackground()

                    // Picking an unselected sub-option also marks the parent selected.
                    // onOptionSelected always gets true here, even when the tap clears the
                    // sub-option.
                    setClickListener {
                        onCheckChange(subModel.preferenceTypeName ?: "", subPreference.preferenceOptionName ?: "")
                        if (!subPreference.selected) {
                            optionModel.selected = true
                        }
                        subPreference.selected = !subPreference.selected
                        onOptionSelected?.invoke(optionModel, true)
                    }
                }

                binding.flOption.addChildView(tagView, width = itemWidth, height = 33.dp)
            }
        }

        setDefaultClickListener {
            // When allowToggle is true, a selected option ignores taps, so it can't be cleared
            // from this row. Otherwise each tap flips the flag.
            if (optionModel.selected && allowToggle) {
                return@setDefaultClickListener
            }
            // The second argument is one of two fixed labels, chosen by the state before the flip.
            onCheckChange(optionModel.preferenceOptionName ?: "", if (optionModel.selected) "取消勾选" else "勾选")
            optionModel.selected = !optionModel.selected
            onOptionSelected?.invoke(optionModel, optionModel.selected)
        }

    }


    override fun run() {

        // Reports the option name with an empty second value, then one call per tag in the first
        // group only. Every null name becomes an empty string.
        val optionModel = data as AddressPreferenceOptionModel?
        onPreferenceChange(optionModel?.preferenceOptionName ?:"", "")
        optionModel?.subPreferences?.getOrNull(0)?.apply {
            preferenceOptions?.forEach { subPreference ->
                onPreferenceChange(this.preferenceTypeName ?:"", subPreference.preferenceOptionName ?: "")
            }
        }

    }
}
