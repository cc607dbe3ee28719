/*
 * A form row that lists address tag options from a config item and stores the chosen tag in the
 * shared form holder. `update` reads the current tag from the holder and rebuilds one selectable
 * text view per option inside the tag view's container. It then switches the tag view between a
 * title-only state and a custom-tag state. A confirmed tag comes back through `onTagSureCallback`
 * and is written under `FormFieldKey.TAG`, which is where the next `update` reads it.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormTagItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressConfigItem
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.view.AddressEditTagView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder
import app.display.ScreenUtils

class AddressFormTagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val viewModel: AddressFormHolder? = null,
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any?> {

    private val binding = ViewAddressFormTagItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        // Set once at construction, so every tag the tag view confirms is written into the holder
        // without any call from outside.
        binding.tagView.onTagSureCallback = {
            viewModel?.setFieldValue(FormFieldKey.TAG, it)
        }
    }

    fun getTagView() = binding.tagView

    fun getCurrentTag(): String? = binding.tagView.currentTag

    override fun update(value: Any?) {
        // The value must be an `AddressFormItemModel`; any other type fails this cast with a
        // `ClassCastException`.
        val model = value as AddressFormItemModel
        val configItem: AddressConfigItem = model.configItem
        binding.tvLabel.text = configItem.labelName ?: ""
        // A null option name becomes an empty string, and a null option list gives no option views
        // at all.
        val tags = configItem.options?.map {
            it.optionName ?: ""
        } ?: emptyList()

        val currentTag = viewModel?.getFieldValue(FormFieldKey.TAG)
        val tagView = binding.tagView
        tagView.currentTag = currentTag
        val tagBinding = tagView.binding
        // Clearing first keeps repeated `update` calls from stacking duplicate option views.
        tagBinding.tagContainer.removeAllViews()
        tags.forEachIndexed { index, tag ->
            // Each option is shown as its own inflated TextView
            val tagText = (LayoutInflater.from(tagView.context).inflate(2131493708, null, false)
                ?: throw NullPointerException("rootView")) as TextView
            tagText.text = tag
            // Selection is an exact string match: with options "Home" and "Office" and a stored
            // "Office", only the second view is selected.
            tagText.isSelected = tag == currentTag
            tagText.setOnClickListener { tagView.onTagClick(tag, tagText, it) }
            // Each option view is 24dp tall and as wide as its text; only options after the first
            // get a 12dp left gap, so the row starts flush.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24))
            if (index != 0) {
                params.leftMargin = ScreenUtils.dpToPx(12)
            }
            tagBinding.tagContainer.addView(tagText, params)
        }

        // A tag that is not one of the options is a custom tag and is shown on its own
        if (!currentTag.isNullOrEmpty() && !tags.contains(currentTag)) {
            tagBinding.titleText.visibility = View.GONE
            tagBinding.inputEditText.visibility = View.GONE
            tagBinding.iconEdit.visibility = View.GONE
            tagBinding.iconDelete.visibility = View.VISIBLE
            tagBinding.tagText.visibility = View.VISIBLE
            tagBinding.tagText.text = currentTag
            tagBinding.tagText.isSelected = true
            tagView.updateTextColor(true)
        } else {
            tagBinding.titleText.visibility = View.VISIBLE
            tagBinding.inputEditText.visibility = View.GONE
            tagBinding.iconEdit.visibility = View.GONE
            tagBinding.iconDelete.visibility = View.GONE
            tagBinding.tagText.visibility = View.GONE
        }
    }
}
