/*
 * Shows a bottom sheet with a title, a body text, a close control and an optional confirm button,
 * and both controls dismiss it. Factory.newInstance packs the inputs into the fragment arguments.
 * The lifecycle callbacks hand off to SimpleBottomTipDialog_boostWeave, whose onCreate copies
 * those arguments into the public fields. initView then reads those fields and the remaining
 * argument flags to set up the views. getContentHeight2 gives the sheet height and also decides
 * the AutoFit mode, and hasRadius switches the background to one with rounded top corners.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogSimpleBottomTipBinding
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback

class SimpleBottomTipDialog : MallBaseBottomDialog() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = DialogSimpleBottomTipBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    object Factory {
        /**
         * Keeps every setting in the arguments Bundle so onCreate can read it back under the same
         * keys; closeIcon becomes mode and content_height becomes contentHeight. The fragment
         * manager is stored on the instance only, not in the bundle.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            title: String?,
            content: String?
        ): SimpleBottomTipDialog {
            val dialog = SimpleBottomTipDialog().apply {
                this.fragmentManager = fragmentManager
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "contentSize" to 14F,
                    "content_height" to ScreenUtils.dpToPx(466),
                    "closeIcon" to DEFAULT_INT,
                    "hasRadius" to false,
                    "closeIconInRight" to false,
                    "hideDivider" to false,
                    "bottomBtnDesc" to null
                )
            }

            return dialog
        }
    }

    companion object {
        /**
         * Passed as closeIcon, zero selects the default close style (mode 0).
         */
        @JvmField
        val DEFAULT_INT = 0
    }

    /**
     * Assigned in onCreateViewBinding; initView reads it, so reading it before the binding is
     * inflated throws a lateinit access error.
     */
    private lateinit var binding: DialogSimpleBottomTipBinding
    private var fragmentManager: FragmentManager? = null

    var title: String? = ""

    var content: String? = ""

    var contentSize: Float = 14f

    //（关闭按钮的样式，0为默认的confirm关闭按钮样式，1为"取消特殊样式"，其他自由定义）
    var mode: Int = 0

    var bottomBtnDesc: String? = null//底部按钮是否需要

    /**
     * Used as the sheet height unless the host context supplies a positive custom height; onCreate
     * overwrites it from the content_height argument.
     */
    @JvmField var contentHeight = ScreenUtils.dpToPx(466)

    /**
     * Floor height of 200dp in pixels, returned by getMinHeight.
     */
    private val defaultHeight = ScreenUtils.dpToPx(200)

    /**
     * One instance per dialog, handed out by getEdgeToEdge.
     */
    private val edgeToEdgeCallback = ExpandedEdgeToEdgeCallback()

    override fun initView(view: View) {
        // Fixes the content area to getContentHeight2, which is 466dp in pixels with the factory
        // defaults.
        binding.contentLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height = getContentHeight2()
        }
        // isInvisible keeps the divider's space in the layout, so hiding it does not shift the
        // views around it.
        binding.viewDivider.isInvisible = arguments?.getBoolean("hideDivider") == true

        binding.tvTitle.text = title
        binding.tvContent.text = content
        //内容字号
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize)
        binding.tvContent.setTextColor(
            ContextCompat.getColor(
                binding.tvContent.context,
                R.color.du_gray
            )
        )
        // Only mode 1 gets this glyph and the darker colour; every other mode uses the other glyph
        // and the lighter colour.
        binding.imgClose.text =
            if (mode == 1) getString(R.string.modules_mall_common_iconfont_close) else getString(R.string.modules_mall_common_icon_shape2);
        binding.imgClose.setTextColor(
            if (mode == 1)
                Color.parseColor("#14151A")
            else
                Color.parseColor("#AAAABB")
        );
        // The start constraint has to be cleared: with both start and end tied to the parent,
        // ConstraintLayout would centre the icon instead of pinning it 13dp from the end.
        if (arguments?.getBoolean("closeIconInRight") == true) {
            binding.imgClose.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                marginStart = 0
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = ScreenUtils.dpToPx(13)
            }
        }
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        // isEmpty treats null and an empty string alike, so either one hides the whole confirm
        // area.
        if (TextUtils.isEmpty(bottomBtnDesc)) {
            binding.dialogConfirm.isVisible = false
        } else {
            binding.dialogConfirm.isVisible = true
            binding.btnConfirm.text = bottomBtnDesc
            binding.btnConfirm.setDefaultClickListener {
                dismiss()
            }

        }
    }

    override fun getEdgeToEdge(): EdgeToEdgeCallback {
        return edgeToEdgeCallback
    }

    /**
     * A positive height means the layout height is fixed, so fitting to content is turned off; a
     * height of 0 falls back to AutoFit.Content.
     */
    override fun getAutoFit(): AutoFit {
        return if (getContentHeight2() > 0) AutoFit.Disable else AutoFit.Content
    }

    override fun getBackgroundDrawable(): Drawable? {
        return if (arguments?.getBoolean("hasRadius") == true) {
            GradientDrawable().apply {
                setColor(Color.WHITE)
                // only the top corners are rounded
                val radius = ScreenUtils.dpToPx(12).toFloat()
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left.
                setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            }
        } else {
            super.getBackgroundDrawable()
        }
    }

    override fun getMinHeight(): Int {
        return defaultHeight
    }

    /**
     * A positive customHeight from a host context implementing MallDialogOptions wins. A null, 0
     * or negative value, or a host that does not implement it, falls back to contentHeight.
     */
    fun getContentHeight2(): Int {
        val customHeight = (context as? MallDialogOptions)?.customHeight
        if (customHeight != null && customHeight > 0) {
            return customHeight
        }

        return contentHeight
    }

    /**
     * These callbacks route through SimpleBottomTipDialog_boostWeave, which times them; its
     * onCreate also loads the arguments into the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SimpleBottomTipDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SimpleBottomTipDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        SimpleBottomTipDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SimpleBottomTipDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SimpleBottomTipDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Exposes the superclass implementations so the helper object can reach them; calling the
     * overrides instead would loop back into the helper.
     */
    fun callSuperOnResume() {
        super.onResume()
    }

    fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reports isWebDialog as true for every instance and serves as the callback returned by
     * getEdgeToEdge.
     */
    class ExpandedEdgeToEdgeCallback : EdgeToEdgeCallback {

        override fun isWebDialog(): Boolean {
            return true
        }
    }
}
