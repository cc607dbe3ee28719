/*
 * Shows and edits the applicant's name, artist name and email, filled from the shared detail
 * LiveData each time it emits. One text watcher, attached in init and removed in onDestroy, bolds
 * each edit field while it holds text. validate only checks the email field against a format
 * pattern.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.highlightFirstStar
import com.torveria.duapp.modules.mall_seller.databinding.LayoutArtistApplyInfoBinding
import java.util.regex.Pattern

/**
 * 认证信息补充
 *
 */
@SuppressLint("ViewConstructor")
internal class ArtistApplyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned once in the init block before any other use.
     */
    lateinit var viewBinding: LayoutArtistApplyInfoBinding

    /**
     * One watcher instance serves both edit fields so removal in onDestroy can detach the same
     * object.
     */
    private val boldTextWatcher = BoldTextWatcher()


    init {
        // Inflated with attachToParent true, so no addView call is needed.
        viewBinding = LayoutArtistApplyInfoBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.emailTitle.highlightFirstStar()
        viewBinding.editEmail.addTextChangedListener(boldTextWatcher)
        viewBinding.editArtistName.addTextChangedListener(boldTextWatcher)
    }

    override fun validate(): Boolean {
        val email = viewBinding.editEmail.text.toString().trim()
        if (TextUtils.isEmpty(email)
            || !Pattern.matches(
                "^[A-Za-z0-9-_\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$", email
            )
        ) {
            ToastUtils.showToast("请输入正确邮箱")
            return false
        }
        return true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission overwrites whatever the user has typed, and a null detail empties the
        // fields.
        viewModel.detail.observe(owner) { detail ->
            viewBinding.tvName.text = detail?.userName
            viewBinding.editArtistName.setText(detail?.artName)
            // Puts the cursor at the end of the filled text, or at 0 when it is absent.
            viewBinding.editArtistName.setSelection(detail?.artName?.length ?: 0)
            viewBinding.editEmail.setText(detail?.email)
            viewBinding.editEmail.setSelection(detail?.email?.length ?: 0)
            viewBinding.editArtistName.paint.isFakeBoldText = viewBinding.editArtistName.text.isNotEmpty()
            viewBinding.editEmail.paint.isFakeBoldText = viewBinding.editEmail.text.isNotEmpty()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewBinding.editEmail.removeTextChangedListener(boldTextWatcher)
        viewBinding.editArtistName.removeTextChangedListener(boldTextWatcher)
    }

    private inner class BoldTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Recomputes both fields whichever one changed, since the watcher is shared.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.editEmail.paint.isFakeBoldText = viewBinding.editEmail.text.isNotEmpty()
            viewBinding.editArtistName.paint.isFakeBoldText = viewBinding.editArtistName.text.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
