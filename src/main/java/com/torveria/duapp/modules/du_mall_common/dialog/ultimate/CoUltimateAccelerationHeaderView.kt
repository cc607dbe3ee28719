/*
 * Renders the arrive-aging header row of the acceleration list: a title, a price check box, and
 * optional description and tag texts. update binds a model and installs a click handler that
 * toggles the check box, stores the new state in the model's isSelected and then reports it
 * through the callback given to the constructor. binding is created in createViewBinding, so
 * update relies on that having run first.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.ultimate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogUltimateItemHeaderBinding
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationArriveAgingModel
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils

class CoUltimateAccelerationHeaderView : AbsModuleView<CoUltimateAccelerationArriveAgingModel> {

    private lateinit var binding: DialogUltimateItemHeaderBinding

    private val onSelectionChanged: (Boolean) -> Unit

    constructor(context: Context,
                onSelectionChanged: (Boolean) -> Unit,
    ) : super(context) {
        this.onSelectionChanged = onSelectionChanged
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = DialogUltimateItemHeaderBinding.inflate(inflater, container)
        return binding
    }

    override fun update(model: CoUltimateAccelerationArriveAgingModel) {
        super.update(model)
        binding.titleText.text = model.arriveAging
        binding.checkBox.apply {
            // A null price shows as empty text rather than the string "null".
            setText(model.price ?: "")
            this.isChecked = model.isSelected
            ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(16), this, true)
            // Each update replaces this listener, so taps always act on the latest bound model;
            // the box is toggled first and the model then read from it, keeping both in step.
            setDefaultClickListener {
                this@CoUltimateAccelerationHeaderView.binding.checkBox.toggle()
                model.isSelected = this@CoUltimateAccelerationHeaderView.binding.checkBox.isChecked
                onSelectionChanged.invoke(model.isSelected)
            }
        }
        binding.descText.text = model.desc
        // Description and tag are hidden whenever their text is null or empty.
        binding.descText.isVisible = !model.desc.isNullOrEmpty()
        binding.tagText.text = model.tag
        binding.tagText.isVisible = model.tag?.isNotEmpty() == true
    }
}
