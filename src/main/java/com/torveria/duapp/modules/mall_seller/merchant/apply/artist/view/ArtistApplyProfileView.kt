/*
 * Collects the applicant's profile text and shows a "count/300" counter under the edit box. The
 * init block stores the binding, attaches a text watcher that refreshes the counter on every edit
 * and draws the counter once. onCreate subscribes to the detail data so each emission prefills the
 * field, and onDestroy detaches the watcher. validate rejects text that is empty after trimming
 * and shows a toast.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.highlightFirstStar
import com.torveria.duapp.modules.mall_seller.databinding.LayoutArtistApplyProfileBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel

/**
 * description:个人简介
 */
class ArtistApplyProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attrs, defStyleAttr) {

    /**
     * Assigned inside the init apply block before any other use, since the watcher and
     * updateLengthCount both read it.
     */
    lateinit var viewBinding: LayoutArtistApplyProfileBinding

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This also fires for setText in consume, so prefilled text updates the counter
            // without a separate call.
            updateLengthCount()
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    init {
        addView(LayoutArtistApplyProfileBinding.inflate(LayoutInflater.from(context), this, false).apply {
            viewBinding = this
        }.root)
        viewBinding.profileTitle.highlightFirstStar()
        viewBinding.editProfile.addTextChangedListener(textWatcher)
        // The watcher only reacts to changes, so this call draws the initial "0/300" for an empty
        // field.
        updateLengthCount()
    }

    override fun validate(): Boolean {
        // Trimming makes whitespace-only input fail, for example "   ".
        if (TextUtils.isEmpty(viewBinding.editProfile.text.toString().trim())) {
            ToastUtils.showToast("请输入个人简介")
            return false
        }
        return true
    }

    private fun updateLengthCount() {
        // The length counts raw characters, including spaces that validate trims away.
        val length = viewBinding.editProfile.text.length
        //存在带有颜色的文本描述，则需要使用span处理
        val spannableString = SpannableStringBuilder()
        // For example, 12 characters give a black "12" followed by "/300" in the view's own
        // colour, while an empty field shows a plain "0/300".
        if (length > 0) {
            spannableString.append(length.toString(), ForegroundColorSpan(Color.BLACK), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.append("0")
        }
        spannableString.append("/300")
        viewBinding.textProfileLength.text = spannableString
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.detailLiveData.observe(owner) { consume(it) }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewBinding.editProfile.removeTextChangedListener(textWatcher)
    }

    private fun consume(model: ArtistApplyDetailModel?) {
        viewBinding.editProfile.setText(model?.remark)
        // This puts the caret after the prefilled text, and a null remark gives position 0.
        viewBinding.editProfile.setSelection(model?.remark?.length ?: 0)
    }
}
