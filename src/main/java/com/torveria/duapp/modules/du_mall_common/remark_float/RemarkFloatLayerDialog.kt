/*
 * Shows a bottom-sheet dialog where the user types a remark, sees an explanatory image and tips,
 * and submits the remark through a sensitive-word check. The model, order id and an optional
 * height cap come from the arguments bundle and are read lazily on first use. onCreateViewBinding
 * looks up every child view and builds the binding. initView then fills those views from the model
 * and wires up the listeners. So the binding must be assigned before initView or the text watcher
 * touch it. The confirm button either closes the dialog or calls MallCommonApi.sensitiveWordVerify
 * with a RemarkVerifyCallback that holds this dialog and the trimmed text, and onDestroyView
 * detaches the watcher.
 */
package com.torveria.duapp.modules.du_mall_common.remark_float

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.ViewCallbackAdapter
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.databinding.DialogRemarkFloatLayerBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.model.RemarkFloatLayerModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.keyboard3.KeyboardWatcher
import app.host.HostConfig
import java.util.UUID
import kotlin.math.min

class RemarkFloatLayerDialog : MallBaseBottomDialog() {

    /**
     * Assigned only inside onCreateViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DialogRemarkFloatLayerBinding

    /**
     * Each lazy reads the arguments once, on first access; with no arguments the model and order
     * id are null.
     */
    private val modelLazy = lazy { arguments?.getParcelable<RemarkFloatLayerModel>("KEY_DATA") }
    private val orderIdLazy = lazy { arguments?.getString("orderId") }
    /**
     * Falls back to 0 when arguments are absent, and getInt also gives 0 for a missing key; 0 or
     * less means no cap.
     */
    private val floatCoHeightLazy = lazy { arguments?.getInt("float_confirm_order_height") ?: 0 }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private fun getModel(): RemarkFloatLayerModel? = modelLazy.value


    override fun getThemeStyle() = 2131821054

    override fun getAutoFit(): AutoFit = AutoFit.Content

    /**
     * A positive passed height only lowers the base maximum, e.g. base 1800 and passed 1200 give
     * 1200, while passed 0 keeps 1800.
     */
    override fun getMaxHeight(): Int {
        val floatConfirmOrderMaxHeight = floatCoHeightLazy.value
        return if (floatConfirmOrderMaxHeight > 0) {
            min(super.getMaxHeight(), floatCoHeightLazy.value)
        } else super.getMaxHeight()
    }

    /**
     * The same cap is applied to the floor, so a passed height below the base minimum lowers it,
     * e.g. base 600 and passed 400 give 400.
     */
    override fun getMinHeight(): Int {
        val floatConfirmOrderMaxHeight = floatCoHeightLazy.value
        return if (floatConfirmOrderMaxHeight > 0) {
            min(super.getMinHeight(), floatCoHeightLazy.value)
        } else super.getMinHeight()
    }

    override fun getBackgroundDrawable(): Drawable? {
        return context?.let {
            ContextCompat.getDrawable(
                it,
                2131230917
            )
        }
    }
    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        // Used for both the LengthFilter and the total label, and defaults to 100 when the model
        // or its field is null.
        val remarkLimit = getModel()?.remarkLimit ?: 100
        with(binding){
            dialogTitle.text = getModel()?.title ?: ""
            // The edit box is shown when the model or its showEditBox flag is null; only an
            // explicit false hides it.
            remarkContainer.visibility = if (getModel()?.showEditBox ?: true) View.VISIBLE else View.GONE
            etRemarkText.hint = getModel()?.darkText ?: ""
            // The text is set before the watcher is added at the end of the setup, so the watcher
            // does not run for the initial content and the count is filled by hand below.
            etRemarkText.setText(getModel()?.content?:"")
            etRemarkText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(remarkLimit))

            tvWordTotalCount.text = remarkLimit.toString()
            //左侧展示多少已经输入
            tvWordCount.text = "${getModel()?.content?.length?:0}/"


            tvExplanationTitle.text = getModel()?.explanationTitle ?: ""

            // The first load crops to the top as a preview; the see-more tap below reloads the
            // same URL without this crop setting.
            ivRemarkIcon.loadUrl(getModel()?.explanationPicUrl).let {
                it.autoAspectRatio = true
                it.setScaleType(DuScaleType.FIT_X_CROP_TOP)
                it.apply()
            }

            tvTips.text = getModel()?.tips ?: ""

            ivSeeMore.loadUrl(
                HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/order/icon_see_more.png"
            ).let {
                it.setScaleType(DuScaleType.FIT_XY)
                it.apply()
            }

            // Expanding hides the see-more overlay, switches the image to wrap-content height and
            // reloads it with forceOriginalUrl set.
            seeMoreContainerView.setDefaultClickListener {
                seeMoreContainerView.visibility = View.GONE
                ivRemarkIcon.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ivRemarkIcon.requestLayout()
                ivRemarkIcon.loadUrl(getModel()?.explanationPicUrl).let {
                    it.autoAspectRatio = true
                    it.forceOriginalUrl = true
                    it.apply()
                }
            }

            closeIcon.setClickListener {
                dismiss()
            }

            etRemarkText.addTextChangedListener(remarkTextWatcher)

            // A hidden edit box or text that is blank after trimming closes the dialog without any
            // request; only non-blank text is verified.
            btnConfirm.setDefaultClickListener {
                val currentRemarkText = etRemarkText.text.toString().trim()

                if (remarkContainer.visibility == View.GONE) {
                    dismiss()
                } else if (currentRemarkText.isEmpty()) {
                    dismiss()
                } else {
                    // A missing or empty order id is replaced by a random UUID, and a new one is
                    // made on every tap.
                    val orderId = if (orderIdLazy.value.isNullOrEmpty()) {
                        UUID.randomUUID().toString()
                    } else {
                        orderIdLazy.value ?: ""
                    }

                    // The callback gets the trimmed text, not the raw EditText content, and is
                    // built with withoutToast.
                    MallCommonApi.sensitiveWordVerify(
                        orderId,
                        "M2_01",
                        currentRemarkText,
                        "brandLettering",
                        1,
                        RemarkVerifyCallback(
                            this@RemarkFloatLayerDialog,
                            currentRemarkText,
                            requireActivity()
                        ).withoutToast()
                    )
                }
            }

            // runCatching swallows any exception from KeyboardWatcher.watch, for example when
            // there is no top activity, so setup goes on.
            runCatching {
                KeyboardWatcher.watch(
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                    ViewCallbackAdapter(this@RemarkFloatLayerDialog)
                )
            }

            // This checks only the EditText's own visibility, not the container that showEditBox
            // hides.
            if (etRemarkText.visibility == View.VISIBLE) {
                // While a gesture is in progress the parents are asked not to intercept, so the
                // EditText can scroll inside the outer ScrollView. On ACTION_UP interception is
                // allowed again, and returning false lets the EditText handle the event as usual.
                etRemarkText.setOnTouchListener { v, event ->
                    if ((event?.action?.and(MotionEvent.ACTION_MASK)) == MotionEvent.ACTION_UP) {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        v?.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    return@setOnTouchListener false
                }
            }



        }

    }


    /**
     * The count is recomputed from the EditText after every edit, so it stays right after paste or
     * deletion as well.
     */
    private val remarkTextWatcher = object : TextWatcher {


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            binding.tvWordCount.text = "${binding.etRemarkText.text.length}/"
        }
    }

    /**
     * The binding is built by hand. The view is inflated unattached and added only when
     * attachToRoot is true, in which case a null container throws at the !! operator.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493311, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Stops at the first missing view; missingId then names it in the exception
        var missingId = R.id.bottomDivider
        // Each failed lookup leaves the run block with missingId naming that view. Success returns
        // the binding straight out of the function, so the code after the block runs only on
        // failure.
        run {
            val bottomDivider = ViewBindings.findChildViewById<View>(view, R.id.bottomDivider) ?: return@run
            missingId = R.id.btnConfirm
            val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btnConfirm) ?: return@run
            missingId = R.id.closeIcon
            val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.closeIcon) ?: return@run
            missingId = R.id.dialogTitle
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle) ?: return@run
            missingId = R.id.etRemarkText
            val etRemarkText = ViewBindings.findChildViewById<EditText>(view, R.id.etRemarkText) ?: return@run
            missingId = R.id.headerDivider
            val headerDivider = ViewBindings.findChildViewById<View>(view, R.id.headerDivider) ?: return@run
            missingId = R.id.headerView
            val headerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.headerView) ?: return@run
            missingId = R.id.ivRemarkIcon
            val ivRemarkIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivRemarkIcon) ?: return@run
            missingId = R.id.ivSeeMore
            val ivSeeMore = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivSeeMore) ?: return@run
            missingId = R.id.remarkContainer
            val remarkContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.remarkContainer) ?: return@run
            missingId = R.id.remarkContentView
            // remarkContentView, remarkIconContainer and tvSeeMore are checked to exist but are
            // not passed to the binding.
            ViewBindings.findChildViewById<ScrollView>(view, R.id.remarkContentView) ?: return@run
            // The cast throws ClassCastException if the layout root is not a
            // ShapeConstraintLayout.
            val root = view as ShapeConstraintLayout
            missingId = R.id.remarkIconContainer
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.remarkIconContainer) ?: return@run
            missingId = R.id.seeMoreContainerView
            val seeMoreContainerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.seeMoreContainerView) ?: return@run
            missingId = R.id.submitView
            val submitView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.submitView) ?: return@run
            missingId = R.id.tvExplanationTitle
            val tvExplanationTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvExplanationTitle) ?: return@run
            missingId = R.id.tvSeeMore
            ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvSeeMore) ?: return@run
            missingId = R.id.tvTips
            val tvTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvTips) ?: return@run
            missingId = R.id.tvWordCount
            val tvWordCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvWordCount) ?: return@run
            missingId = R.id.tvWordTotalCount
            val tvWordTotalCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvWordTotalCount) ?: return@run
            binding = DialogRemarkFloatLayerBinding(
                root, bottomDivider, btnConfirm, closeIcon, dialogTitle, etRemarkText, headerDivider,
                headerView, ivRemarkIcon, ivSeeMore, remarkContainer, seeMoreContainerView,
                submitView, tvExplanationTitle, tvTips, tvWordCount, tvWordTotalCount
            )
            return binding
        }
        // Turns the id into its resource name so the exception says which view was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        delayOnLifecycle(100L) {
        }
    }

    /**
     * The watcher is removed here so it does not outlive the view it updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.decorView.findViewById<View>(android.R.id.content)?.let {
            it.viewTreeObserver?.removeOnGlobalLayoutListener(null)
        }
        binding.etRemarkText?.removeTextChangedListener(remarkTextWatcher)
    }
}
