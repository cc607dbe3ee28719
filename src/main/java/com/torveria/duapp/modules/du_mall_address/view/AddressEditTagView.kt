/*
 * Lets the user pick one address tag or type a custom one, keeping the choice in currentTag.
 * Tapping titleText opens the editor, and iconEdit confirms the typed text through onSureClick,
 * which shows it as the selectable tagText. Tapping tagText, or a preset through onTagClick,
 * toggles selection. Each change goes to onTagSureCallback with the tag or an empty string, and to
 * tagCallback, while setSelect clears every other selected view.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditTagViewBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressTagType
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.KeyboardUtils

/**
 * 编辑地址编辑标签
 */
class AddressEditTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField val binding: LayoutAddressEditTagViewBinding

    /**
     * Null until a first choice; set to an empty string after a deselect.
     */
    @JvmField var currentTag: String? = null
    @JvmField var tagCallback: AddressEditTagListener? = null

    init {
        // Inflated without attaching, then added explicitly so that the binding wraps this single
        // child view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_address_edit_tag_view, this, false)
        addView(view)
        binding = LayoutAddressEditTagViewBinding.bind(view)
        binding.titleText.setOnClickListener {
            binding.apply {
                tagContainer.visibility = VISIBLE
                inputEditText.visibility = VISIBLE
                iconEdit.visibility = VISIBLE
                iconDelete.visibility = VISIBLE
                tagText.visibility = GONE
                it.visibility = GONE
            }
        }
        binding.iconEdit.setOnClickListener { onSureClick(it) }
        // Delete reuses the title click to return to the edit state: input shown, tagText hidden,
        // and currentTag left as it was.
        binding.iconDelete.setOnClickListener {
            binding.apply {
                titleText.performClick()
            }
        }
        binding.tagText.setOnClickListener {
            binding.apply {
                // Selecting stores and reports the text and clears other selections; deselecting
                // reports an empty string. tagCallback receives the text in both cases.
                it.isSelected = !it.isSelected
                updateTextColor(it.isSelected)
                if (it.isSelected) {
                    currentTag = tagText.text.toString()
                    onTagSureCallback?.invoke(tagText.text.toString())
                    setSelect(tagText)
                } else {
                    currentTag = ""
                    onTagSureCallback?.invoke("")
                }
                tagCallback?.onTagSelected(tagText.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /** The custom tag's confirm (iconEdit) click; AddressEditCancelClickListener type 0 calls it too. */
    fun onSureClick(view: View) {
        binding.apply {
            // The trimmed input is checked in order: empty, longer than 5 characters ("abcdef"
            // fails), or matched by AddressTagType.isCustomTag. Each failure shows a toast and
            // leaves the editor open.
            val inputStr = inputEditText.text.trim().toString()
            if (inputStr.isEmpty()) {
                ToastUtils.showToast(getStringRes(R.string.address_tag_add_hint))
            } else if (inputStr.length > 5) {
                ToastUtils.showToast(getStringRes(R.string.address_tag_add_max_hint))
            } else if (AddressTagType.isCustomTag(inputStr)) {
                ToastUtils.showToast(getStringRes(R.string.address_tag_not_hint))
            } else {
                inputEditText.visibility = GONE
                iconEdit.visibility = GONE
                iconDelete.visibility = VISIBLE
                tagText.visibility = VISIBLE
                tagText.text = inputStr
                currentTag = inputStr
                tagText.isSelected = true
                updateTextColor(tagText.isSelected)
                setSelect(tagText)
                onTagSureCallback?.invoke(inputStr)
                inputEditText.clearFocus()
                KeyboardUtils.hideKeyboard(inputEditText, context)
            }
            // Runs on every branch, including rejected input.
            tagCallback?.onTagSelected(iconEdit.text.toString())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 更新删除图标的颜色
     */
    fun updateTextColor(isSelected: Boolean) {
        binding.apply {
            iconDelete.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.color_ff4500 else R.color.color_14141a
                )
            )
        }
    }

    /**
     * 标签点击：切换选中状态并回调当前标签
     */
    fun onTagClick(tag: String, textView: TextView, view: View) {
        // tagCallback fires before the toggle, with the tag whether it ends up selected or not.
        // Deselecting leaves other views untouched.
        tagCallback?.onTagSelected(tag)
        textView.isSelected = !textView.isSelected
        if (textView.isSelected) {
            currentTag = tag
            onTagSureCallback?.invoke(tag)
            setSelect(textView)
        } else {
            currentTag = ""
            onTagSureCallback?.invoke("")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Receives the chosen tag, or an empty string when a selection is cleared.
     */
    @JvmField var onTagSureCallback: ((tag: String) -> Unit)? = null


    private fun setSelect(textView: TextView) {
        binding.apply {
            val parentView = tagContainer
            // Selects only the matching child of tagContainer, so picking a preset deselects all
            // the others. A visible tagText is also matched, and the delete icon is recoloured to
            // follow it.
            for (index in 0 until parentView.childCount) {
                val childView = parentView.getChildAt(index)
                childView.setSelected(childView == textView)
            }
            if (tagText.visibility == VISIBLE) {
                tagText.setSelected(tagText == textView)
                updateTextColor(tagText == textView)
            }

        }
    }


}
