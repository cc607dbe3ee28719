/*
 * Builds and shows a full-screen modal card with an optional top image, a title and body text, up
 * to three buttons and an optional custom view. A caller fills in DuCommonDialog.Builder. build()
 * packs the plain settings into the fragment's arguments Bundle and puts the listeners and the
 * custom View straight into fields of the new fragment. onCreateViewBinding inflates the layout
 * and checks every required child. initView reads the Bundle back, sets visibility, text and click
 * handling, and setupWindow and onCreateDialog turn the window into a transparent full-screen
 * layer. Listeners and the custom View live only in fields, so they exist only on the instance
 * that build() returned.
 */
package com.torveria.duapp.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.databinding.DuWidgetCommonDialogBinding
import com.torveria.duapp.common.dialog.view.MaxHeightLinearLayout
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType

class DuCommonDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding. initView and every click handler read it, so they must
     * run after the binding exists or lateinit access throws.
     */
    private lateinit var binding: DuWidgetCommonDialogBinding

    /**
     * When true, body text and single-line text pass through Html.fromHtml before display.
     */
    private var isHtml = false
    private var isShowClose = false

    /**
     * Comes from the Builder, or is replaced by a view inflated from customViewRes in initView.
     * When non-null it is added to flContent, which is then made visible.
     */
    private var customView: View? = null

    //自定义布局
    private var customViewRes = 0
    /**
     * Height in pixels. A value above zero fixes both flTop and the image to this height, hides
     * the aura background and makes CENTER_CROP the default scale type.
     */
    private var imageHeight = 0
    /**
     * Decoded from the stored ordinal. Null lets initView choose CENTER_CROP or FIT_XY depending
     * on imageHeight.
     */
    private var imageScaleType: DuScaleType? = null
    private var positiveListener: DialogListener? = null
    private var closeListener: DialogListener? = null
    private var negativeListener: DialogListener? = null
    private var completeListener: DialogListener? = null
    private var title: String = ""
    private var content: CharSequence = ""
    /**
     * When false, the cancel, confirm and complete buttons only call their listener and leave the
     * dialog open. The close icon dismisses in every case.
     */
    private var canAutoDismiss = true
    private var positiveStr: String = ""
    private var negativeStr: String = ""
    private var completeStr: String = ""
    /**
     * Fraction of opaque black drawn behind the card. For example, 0.5f gives alpha (0.5 *
     * 255).toInt() = 127, used for both the status bar and the root background.
     */
    private var backgroundAlpha = 0.5f

    /**
     * 顶部图片资源
     */
    private var imageRes: Int = -1

    /**
     * 顶部图片网址
     */
    private var imageUrl: String = ""

    /**
     * 4dp圆角（像素值）
     */
    private val cornerRadiusPx: Int = ScreenUtils.dpToPxRounded(4f)

    /**
     * The outline is a rounded rectangle over the view's current full width and height, rebuilt
     * each time it is requested, so it follows size changes. A null view leaves the outline
     * untouched.
     */
    inner class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline) {
            if (view == null) return
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                cornerRadiusPx.toFloat()
            )
        }
    }

    /**
     * Applied to tvContent's gravity in initView.
     */
    private var contentGravity: Int = Gravity.CENTER_HORIZONTAL

    /**
     * One instance is shared because the provider holds no per-view state.
     */
    private val roundOutlineProvider: RoundOutlineProvider = RoundOutlineProvider()

    /**
     * Looks up each required child in a fixed order and records the id being searched in missingId
     * before each lookup. The first null result falls through to the exception, which names that
     * id. The binding is built and returned only when every lookup succeeds. Inflation passes
     * false, so the caller attaches the view.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.du_widget_common_dialog, container, false)
        // 记录最后查找的 id，用于缺失时报错
        var missingId = R.id.flContent
        val flContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContent)
        if (flContent != null) {
            missingId = R.id.flTop
            val flTop = ViewBindings.findChildViewById<ShapeFrameLayout>(view, R.id.flTop)
            if (flTop != null) {
                missingId = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                if (ivClose != null) {
                    missingId = R.id.ivTopAuraBackground
                    val ivTopAuraBackground =
                        ViewBindings.findChildViewById<ShapeView>(view, R.id.ivTopAuraBackground)
                    if (ivTopAuraBackground != null) {
                        missingId = R.id.ivTopAuraImage
                        val ivTopAuraImage =
                            ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivTopAuraImage)
                        if (ivTopAuraImage != null) {
                            missingId = R.id.llDialogRoot
                            val llDialogRoot =
                                ViewBindings.findChildViewById<MaxHeightLinearLayout>(view, R.id.llDialogRoot)
                            if (llDialogRoot != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val root = view as ConstraintLayout
                                missingId = R.id.scrollView
                                // scrollView is only checked for presence and is not kept in the
                                // binding.
                                if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView) != null) {
                                    missingId = R.id.tvCancel
                                    val tvCancel =
                                        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvCancel)
                                    if (tvCancel != null) {
                                        missingId = R.id.tvComplete
                                        val tvComplete =
                                            ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvComplete)
                                        if (tvComplete != null) {
                                            missingId = R.id.tvContent
                                            val tvContent =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                                            if (tvContent != null) {
                                                missingId = R.id.tvSure
                                                val tvSure =
                                                    ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvSure)
                                                if (tvSure != null) {
                                                    missingId = R.id.tvTitle
                                                    val tvTitle =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                                    if (tvTitle != null) {
                                                        binding = DuWidgetCommonDialogBinding(
                                                            root, flContent, flTop, ivClose,
                                                            ivTopAuraBackground, ivTopAuraImage, llDialogRoot,
                                                            root, tvCancel, tvComplete, tvContent, tvSure, tvTitle
                                                        )
                                                        return binding
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when tvSure is missing, missingId still holds R.id.tvSure, and the message
        // carries that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getThemeStyle(): Int {
        return R.style.DoubleLevelStyle
    }

    /**
     * Falls back to 0.5f when the key is absent. With null arguments, the field keeps its
     * initializer.
     */
    override fun onStart() {
        (arguments)?.apply {
            backgroundAlpha = getFloat("backgroundAlpha", 0.5f)
        }

        super.onStart()
    }

    /**
     * Returns early when there is no dialog or window. The window fills the screen from the top
     * with system dimming set to 0, because the dark backdrop is drawn by the root's own
     * background colour. The status bar gets the same translucent black so it blends in. Per
     * Android's window rules, statusBarColor takes effect only with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, hence the flag
     * changes first.
     */
    override fun setupWindow() {
        super.setupWindow()
        val window = this.dialog?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.argb((backgroundAlpha * 255).toInt(), 0, 0, 0)
        window.setWindowAnimations(-1)
        window.attributes = window.attributes.apply {
            dimAmount = 0f
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
    }

    /**
     * Uses the fragment's theme from getThemeStyle. A missing key or null arguments give false.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BaseAppCompatDialog(context, theme)
        // A touch outside the card cancels the dialog only when the Builder asked for it. Otherwise
        // closing goes through the buttons or the close icon.
        dialog.setCanceledOnTouchOutside(arguments?.getBoolean("canceledOnTouchOutside") ?: false)
        return dialog
    }

    /**
     * Reads every setting back from arguments, with defaults that mostly match the Builder's. It
     * then wires the four click handlers and shows or hides each section. Visibility changes here
     * only ever add or remove sections relative to the layout's own defaults.
     */
    override fun initView(view: View?) {
        (arguments)?.apply {
            isHtml = getBoolean("isHtml", false)
            isShowClose = getBoolean("isShowClose", false)
            title = getString("title", "")
            contentGravity = getInt("contentGravity", 0x00000001)
            canAutoDismiss = getBoolean("canAutoDismiss", true)
            content = getCharSequence("content", "")
            positiveStr = getString("positiveStr", "")
            negativeStr = getString("negativeStr", "")
            completeStr = getString("completeStr", "")
            customViewRes = getInt("customViewRes", 0)
            imageRes = getInt("imageRes", -1)
            imageUrl = getString("imageUrl", "")
            imageHeight = getInt("imageHeight", 0)
            // A stored negative value means unset and gives null. An ordinal outside
            // DuScaleType.entries also gives null through getOrNull, so a stored 99 yields null
            // instead of throwing.
            imageScaleType = getInt("scaleType", -1).takeIf { it >= 0 }
                ?.let { DuScaleType.entries.getOrNull(it) }
        }

        // Each button calls its listener first, so the listener still sees a live dialog, then
        // dismisses only if canAutoDismiss allows it.
        binding.tvCancel.setDefaultClickListener {
            negativeListener?.onClick(this)
            if (canAutoDismiss) {
                dismiss()
            }
        }
        binding.tvSure.setDefaultClickListener {
            positiveListener?.onClick(this)
            if (canAutoDismiss) {
                dismiss()
            }
        }
        binding.tvComplete.setDefaultClickListener {
            completeListener?.onClick(this)
            if (canAutoDismiss) {
                dismiss()
            }
        }
        // Unlike the buttons, the close icon always dismisses after its listener, whatever
        // canAutoDismiss says.
        binding.ivClose.setDefaultClickListener {
            closeListener?.onClick(this)
            dismiss()
        }
        // The root spans the whole window, so this colour is the dimmed backdrop around the card.
        binding.root.setBackgroundColor(Color.argb((backgroundAlpha * 255).toInt(), 0, 0, 0))
        // Without a top image, the card's height is capped at 372dp. With an image, no cap is set
        // here.
        if (imageRes <= 0 && imageUrl.isEmpty()) {
            // 无头图时限制对话框最大高度
            binding.llDialogRoot.setMaxHeight(ScreenUtils.dpToPxRounded(372f))
        }

        // 设置圆角
        binding.llDialogRoot.outlineProvider = roundOutlineProvider
        // Without clipToOutline, the rounded outline would shape only the shadow. With it, the top
        // image and the content are clipped to the 4dp corners.
        binding.llDialogRoot.clipToOutline = true

        if (isShowClose) {
            binding.ivClose.visibility = View.VISIBLE
        }
        // The image section appears when either source is given. imageRes wins over imageUrl when
        // both are set.
        if (imageRes > 0 || imageUrl.isNotEmpty()) {
            binding.flTop.visibility = View.VISIBLE
            // For example, imageHeight 200 with no scale type gives a 200px-tall flTop and a
            // full-width image in CENTER_CROP. imageHeight 0 keeps the layout's sizes and uses
            // FIT_XY.
            val scaleType = when {
                imageHeight > 0 -> {
                    binding.flTop.layoutParams.height = imageHeight
                    binding.ivTopAuraImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.ivTopAuraImage.layoutParams.height = imageHeight
                    binding.ivTopAuraBackground.visibility = View.GONE
                    imageScaleType ?: DuScaleType.CENTER_CROP
                }

                else -> imageScaleType ?: DuScaleType.FIT_XY
            }
            if (imageRes > 0) {
                val options = binding.ivTopAuraImage.loadResource(imageRes)
                options.scaleType(scaleType)
                options.bindView()
            } else {
                val options = binding.ivTopAuraImage.loadUrl(imageUrl)
                options.scaleType(scaleType)
                options.bindView()
            }
        }

        // LinkMovementMethod makes links in the text, such as those from Html.fromHtml, clickable.
        // The transparent highlight hides the pressed-link background.
        binding.tvContent.apply {
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = Color.TRANSPARENT
            this.gravity = contentGravity
        }
        // Three cases. Both texts empty hides both views. Both present fills the title and body.
        // Exactly one present hides the title and shows that text in tvContent at 15dp bold. For
        // example, title "A" with empty content shows "A" in bold in tvContent.
        if (title.isEmpty() && content.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
            binding.tvContent.visibility = View.GONE
        } else {
            if (title.isNotEmpty() && content.isNotEmpty()) {
                binding.tvTitle.text = title
                if (isHtml) {
                    binding.tvContent.text = Html.fromHtml(content.toString())
                } else {
                    binding.tvContent.text = content
                }
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tvContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                val text = content.ifEmpty { title }
                if (isHtml) {
                    binding.tvContent.text = Html.fromHtml(text.toString())
                } else {
                    binding.tvContent.text = text
                }
            }
        }
        // A non-empty completeStr switches to single-button mode and hides cancel and confirm.
        // After this, a hidden title zeroes tvContent's top margin, and a hidden body as well also
        // zeroes flContent's top margin.
        if (completeStr.isNotEmpty()) {
            binding.tvCancel.visibility = View.GONE
            binding.tvSure.visibility = View.GONE
            binding.tvComplete.text = completeStr
            binding.tvComplete.visibility = View.VISIBLE
        } else {
            binding.tvCancel.text = negativeStr
            binding.tvSure.text = positiveStr
        }
        when {
            // 标题隐藏
            binding.tvTitle.visibility == View.GONE -> {
                (binding.tvContent.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                // 正文也隐藏
                if (binding.tvContent.visibility == View.GONE) {
                    (binding.flContent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        0
                }
            }
        }
        // A layout inflated from customViewRes replaces any view the Builder supplied. Inflating
        // with a null parent drops the layout's root layout parameters.
        if (customViewRes > 0) {
            customView = LayoutInflater.from(context).inflate(customViewRes, null)
        }
        // flContent is made visible only when there is a custom view to place in it.
        customView?.let {
            binding.flContent.visibility = View.VISIBLE
            binding.flContent.addView(it)
        }
    }

    /**
     * Receives the dialog fragment, so a callback can dismiss it itself when canAutoDismiss is
     * false.
     */
    interface DialogListener {
        fun onClick(fragment: DialogFragment)
    }

    /**
     * Plain mutable settings, read only when build() runs, so changes made after build() do not
     * reach the returned dialog.
     */
    class Builder {

        var customView: View? = null

        @JvmField var positiveListener: DialogListener? = null
        var negativeListener: DialogListener? = null
        var completeListener: DialogListener? = null
        @JvmField var title = ""
        @JvmField var content: CharSequence = ""
        var canAutoDismiss = true
        var isShowClose = false
        var positiveStr: String = ""
        var negativeStr: String = ""
        var completeStr: String = ""
        var imageUrl: String = ""
        @JvmField var contentGravity: Int = Gravity.CENTER_HORIZONTAL
        /** Whether a touch outside the card closes the dialog. */
        @JvmField var canceledOnTouchOutside = false
        /**
         * Pixel height for the top image. Zero or less keeps the layout's own size.
         */
        var imageHeight = 0
        /**
         * Stored in the Bundle as its ordinal, or as -1 when null.
         */
        var scaleType: DuScaleType? = null

        /**
         * 设置完成按钮文字，默认为“知道了”，并清除完成按钮回调
         */
        fun setCompleteStrOrDefault(completeStr: String = "知道了") {
            this.completeStr = completeStr
            completeListener = null
        }

        /**
         * 设置取消按钮文字，默认为“取消”，并清除取消按钮回调
         */
        fun setNegativeStrOrDefault(negativeStr: String = "取消") {
            this.negativeStr = negativeStr
            negativeListener = null
        }

        /**
         * Each call creates a new fragment. Values in the Bundle survive the fragment being
         * recreated by the system. Listeners and customView are plain fields, so a recreated
         * instance starts without them.
         */
        fun build(): DuCommonDialog {
            val arguments = Bundle().apply {
                putBoolean("isHtml", false)
                putBoolean("isShowClose", isShowClose)
                putString("title", title)
                putCharSequence("content", content)
                putInt("contentGravity", contentGravity)
                putBoolean("canAutoDismiss", canAutoDismiss)
                putString("positiveStr", positiveStr)
                putString("negativeStr", negativeStr)
                putString("completeStr", completeStr)
                putFloat("backgroundAlpha", 0.5f)
                putInt("customViewRes", 0)
                putInt("imageRes", -1)
                putString("imageUrl", imageUrl)
                putInt("imageHeight", imageHeight)
                // -1 marks "no scale type". initView turns any negative or out-of-range value back
                // into null.
                putInt("scaleType", scaleType?.ordinal ?: -1)
                putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
            }

            return DuCommonDialog().apply {
                setArguments(arguments)
                this.customView = this@Builder.customView
                this.positiveListener = this@Builder.positiveListener
                this.closeListener = null
                this.negativeListener = this@Builder.negativeListener
                this.completeListener = this@Builder.completeListener
            }
        }
    }
}
