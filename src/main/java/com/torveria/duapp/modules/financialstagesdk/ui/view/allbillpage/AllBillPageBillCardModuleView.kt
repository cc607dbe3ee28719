/*
 * Renders one bill card row on the all-bills page and records exposure and click tracking events
 * for it. createViewBinding must run first, because it assigns the binding that onEvent, update
 * and bindRepayButtonInWrap all read. update fills in the title, the overdue tag, the description,
 * the marketing image, the repay buttons and the card click. onEvent reports exposure using the
 * description text that update last wrote. pickRepayButtons is shared by update and onEvent, so
 * the tracked buttons always match the displayed ones.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.allbillpage

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAllBillPageBillCardBinding
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageBillCardRow
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageRepayBtn
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.font.TypefaceLoader
import app.router.RouterHelper

/**
 * 全部账单 · 账单卡片模块：展示由 [AllBillPageBillCardRow] 填充；底部还款按钮依 [AllBillPageRepayBtn.primaryButton] 分左右槽位。
 */
class AllBillPageBillCardModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AllBillPageBillCardRow>(context, attrs, defStyleAttr) {

    /**
     * Set only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemFsAllBillPageBillCardBinding

    override fun onEvent(type: Int, data: Any?) {
        // The unchecked cast throws ClassCastException when data is not a row, including when it
        // is null.
        val row = data as AllBillPageBillCardRow

        val factor = row.section
        // The description is read from the view instead of the row, so it is the formatted text
        // from the last update, or empty if update has not run yet.
        FinanceSensorPointMethod.trackAppExposure_4421_10816(
            factor.title.orEmpty(),
            binding.tvDesc.text?.toString().orEmpty()
        )
        val repayButtonsList = factor.repayBtnList.orEmpty()
        // The first element of the pair is the primary-slot button and the second is the secondary
        // one; buttonNum below is how many of the two are non-null, 0 to 2.
        val (rBtn, lBtn) = pickRepayButtons(repayButtonsList)
        rBtn?.let {
            FinanceSensorPointMethod.trackAppExposure_4421_10065(
                buttonTitle = it.text.orEmpty(),
                badgeValue = it.marketingTag?.operationInfo?.bubText.orEmpty(),
                repayType = it.btnType.orEmpty(),
                buttonNum = listOfNotNull(rBtn, lBtn).size
            )
        }
        lBtn?.let {
            FinanceSensorPointMethod.trackAppExposure_4421_10065(
                buttonTitle = it.text.orEmpty(),
                badgeValue = it.marketingTag?.operationInfo?.bubText.orEmpty(),
                repayType = it.btnType.orEmpty(),
                buttonNum = listOfNotNull(rBtn, lBtn).size
            )
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is always inflated with attachToRoot false, whatever the parameter says.
        val view = inflater.inflate(R.layout.item_fs_all_bill_page_bill_card, container, false)

        // 依次查找必需的子 View，缺失时以资源名报错
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireChild<Barrier>(R.id.barrierAfterMain)
        requireChild<Barrier>(R.id.barrierBelowHeader)
        val btnRepayPrimary = requireChild<ShapeTextView>(R.id.btnRepayPrimary)
        val btnRepayPrimaryTag = requireChild<FsAllBillRepayButtonsTagView>(R.id.btnRepayPrimaryTag)
        val btnRepaySecondary = requireChild<ShapeTextView>(R.id.btnRepaySecondary)
        val btnRepaySecondaryTag = requireChild<FsAllBillRepayButtonsTagView>(R.id.btnRepaySecondaryTag)
        val iftvArrow = requireChild<FsIconFontTextView>(R.id.iftvArrow)
        val ivMarketing = requireChild<DuImageLoaderView>(R.id.ivMarketing)
        requireChild<LinearLayout>(R.id.layoutBillTextColumn)
        val layoutRepayButtons = requireChild<LinearLayout>(R.id.layoutRepayButtons)
        val layoutRepayPrimaryWrap = requireChild<FrameLayout>(R.id.layoutRepayPrimaryWrap)
        val layoutRepaySecondaryWrap = requireChild<FrameLayout>(R.id.layoutRepaySecondaryWrap)
        val spaceBetweenRepayButtons = requireChild<Space>(R.id.spaceBetweenRepayButtons)
        val topLine = requireChild<View>(R.id.topLine)
        val tvBillTitle = requireChild<TextView>(R.id.tvBillTitle)
        val tvDesc = requireChild<TextView>(R.id.tvDesc)
        val tvOverdueTag = requireChild<ShapeTextView>(R.id.tvOverdueTag)
        // also stores the binding in the field before returning it, so the later calls that read
        // it succeed.
        return ItemFsAllBillPageBillCardBinding.bind(view).also { binding = it }
    }

    override fun update(data: AllBillPageBillCardRow) {
        val row = data
        // super.update runs before any view is touched.
        super.update(row)
        binding.topLine.isVisible = row.showTopDivider
        val section = row.section
        binding.tvBillTitle.text = section.title.orEmpty()
        binding.tvOverdueTag.isVisible = !section.subTitle.isNullOrEmpty()
        binding.tvOverdueTag.text = section.subTitle.orEmpty()

        val desc = section.desc
        // The raw value is shown unless it is an amount that parses as a Long. For example,
        // "12345" goes through formatMoney, while "12.3" fails toLongOrNull and is shown
        // unchanged.
        var show = desc?.value.orEmpty()
        if (desc?.isAmount == true) {
            show.toLongOrNull()?.let { etcAmount ->
                show = FsStringUtils.formatMoney(etcAmount)
            }
        }
        binding.tvDesc.text = show
        val isAmountHighlight = desc?.isAmount == true
        val fontSize = desc?.fontSize
        // A missing fontSize counts as the large style, as does any value that contains "large".
        val isLargeCollectionStyle = fontSize == null || fontSize.contains("large")
        // Only 32sp when the description is an amount and also large style; every other
        // combination gets 14sp.
        val textSizeSp = when {
            isAmountHighlight && isLargeCollectionStyle -> 32f
            else -> 14f
        }
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        // The colour resource is chosen only by whether the description is an amount.
        val descColorRes = if (isAmountHighlight) {
            2131100270
        } else {
            2131100328
        }
        binding.tvDesc.setTextColor(ContextCompat.getColor(context, descColorRes))
        // Typeface depends only on the large-style check, not on isAmount, so a non-amount
        // description with a null fontSize still gets the wide font at 14sp.
        if (isLargeCollectionStyle) {
            val localWide = TypefaceLoader.getInstance(context)
                .getTypeface("DWSans-Wide-Bold.ttf")
            val tf = binding.tvDesc.typeface
            // Keeps the current bold or italic style when switching to the loaded font, and falls
            // back to NORMAL when no typeface is set.
            val style = tf?.style ?: Typeface.NORMAL
            if (localWide != null) {
                binding.tvDesc.setTypeface(localWide, style)
            } else {
                // Every branch sets a typeface, so a font applied by an earlier update on this
                // view does not carry over.
                binding.tvDesc.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        } else {
            binding.tvDesc.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }

        val banner = section.marketingBanner
        val icon = banner?.operationInfo?.imgUrl
        val marketingImgVisible = !icon.isNullOrEmpty()
        binding.ivMarketing.isVisible = marketingImgVisible
        if (!icon.isNullOrEmpty()) {
            // imgSize is split on ":" with blank parts dropped. For example, "300:60" becomes
            // ["300","60"].
            val list = banner?.operationInfo?.imgSize
                ?.split(":")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                .orEmpty()
            // The ratio w/h is passed to setBorderWidth; "300:60" gives 5.0. The fixed fallback is
            // used when there are fewer than two parts, either part is not a number, or h is not
            // positive.
            val borderWidth = if (list.size >= 2) {
                val w = list[0].toFloatOrNull()
                val h = list[1].toFloatOrNull()
                if (w != null && h != null && h > 0f) {
                    w / h
                } else {
                    5.4745765f
                }
            } else {
                5.4745765f
            }
            val options = binding.ivMarketing.loadUrl(icon)
            options.setBorderWidth(borderWidth)
            options.bindView()
            // Uses the first action whose pageUrl is not blank and ignores any later ones.
            val rawLink = banner?.operationInfo?.actionList
                ?.firstOrNull { !it.pageUrl.isNullOrBlank() }
                ?.pageUrl
            if (!rawLink.isNullOrEmpty()) {
                binding.ivMarketing.isClickable = true
                // Each update installs a new listener with its own lastClickTime, so the 500ms
                // debounce starts over after every rebind.
                binding.ivMarketing.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View) {
                        // 500ms 内的重复点击忽略
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        RouterHelper.openUrlWithBundle(context, rawLink, null)
                    }
                })
            } else {
                binding.ivMarketing.isClickable = false
                // Clearing the listener here drops any link left over from an earlier row.
                binding.ivMarketing.setOnClickListener(null)
            }
        } else {
            binding.ivMarketing.setOnClickListener(null)
            binding.ivMarketing.isClickable = false
        }

        val repayButtons = section.repayBtnList.orEmpty()
        // pickRepayButtons is the same split that onEvent uses, so the slots shown match the
        // buttons that were tracked.
        val (primaryBtn, secondaryBtn) = pickRepayButtons(repayButtons)
        val hasAnyRepay = primaryBtn != null || secondaryBtn != null
        binding.layoutRepayButtons.isVisible = hasAnyRepay
        // With no buttons the whole button row is hidden, and both tags are still cleared so no
        // old bubble text remains.
        if (!hasAnyRepay) {
            binding.btnRepayPrimaryTag.setTagTextOrGone(null)
            binding.btnRepaySecondaryTag.setTagTextOrGone(null)
        } else {
            // The spacer is visible only when both slots are filled.
            val isPairMode = primaryBtn != null && secondaryBtn != null
            binding.layoutRepayPrimaryWrap.isVisible = primaryBtn != null
            binding.layoutRepaySecondaryWrap.isVisible = secondaryBtn != null
            binding.btnRepayPrimary.isVisible = primaryBtn != null
            binding.btnRepaySecondary.isVisible = secondaryBtn != null
            binding.spaceBetweenRepayButtons.isVisible = isPairMode
            // An empty slot has its tag cleared, because bindRepayButtonInWrap only runs for
            // present buttons.
            if (primaryBtn == null) {
                binding.btnRepayPrimaryTag.setTagTextOrGone(null)
            }
            if (secondaryBtn == null) {
                binding.btnRepaySecondaryTag.setTagTextOrGone(null)
            }
            // This count, 1 or 2, is fixed into each button's click tracking when the button is
            // bound.
            val count = listOfNotNull(primaryBtn, secondaryBtn).size

            primaryBtn?.let { btn ->
                bindRepayButtonInWrap(
                    wrap = binding.layoutRepayPrimaryWrap,
                    tvText = binding.btnRepayPrimary,
                    tagView = binding.btnRepayPrimaryTag,
                    btn = btn,
                    count = count
                )
            }
            secondaryBtn?.let { btn ->
                bindRepayButtonInWrap(
                    wrap = binding.layoutRepaySecondaryWrap,
                    tvText = binding.btnRepaySecondary,
                    tagView = binding.btnRepaySecondaryTag,
                    btn = btn,
                    count = count
                )
            }
        }

        val sectionLink = section.linkUrl
        // The arrow only shows when there is a link, but the root click listener is attached in
        // every case.
        binding.iftvArrow.isVisible = !sectionLink.isNullOrEmpty()
        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The tracking call and the navigation both happen only when linkUrl is non-null;
                // otherwise a click after the debounce does nothing.
                section.linkUrl?.let { link ->
                    FinanceSensorPointMethod.trackAppClick_4421_10816(
                        section.title.orEmpty(),
                        binding.tvDesc.text?.toString().orEmpty()
                    )
                    RouterHelper.openUrlWithBundle(context, link, null)
                }
            }
        })
    }

    /**
     * Binds one slot: it sets the label text and the tag bubble, and attaches a debounced click
     * listener to the wrapper rather than the text view.
     */
    fun bindRepayButtonInWrap(
        wrap: FrameLayout,
        tvText: ShapeTextView,
        tagView: FsAllBillRepayButtonsTagView,
        btn: AllBillPageRepayBtn,
        count: Int,
    ) {
        tvText.text = btn.text.orEmpty()
        // Passes the bubble text through as is, which may be null.
        tagView.setTagTextOrGone(btn.marketingTag?.operationInfo?.bubText)
        wrap.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // A button without linkUrl is still shown and clickable, but clicking it neither
                // tracks nor navigates.
                btn.linkUrl?.let { link ->

                    FinanceSensorPointMethod.trackAppClick_4421_10065(
                        buttonTitle = btn.text.orEmpty(),
                        badgeValue = btn.marketingTag?.operationInfo?.bubText.orEmpty(),
                        repayType = btn.btnType.orEmpty(),
                        buttonNum = count
                    )
                    RouterHelper.openUrlWithBundle(context, link, null)
                }
            }
        })
    }

    companion object {
        /**
         * Splits the list into a (primary, secondary) pair. Buttons with primaryButton true or
         * false take their slots; the first match wins and any later duplicates are ignored.
         * Buttons with a null flag fill whichever slots are left empty. Any button beyond two is
         * dropped.
         */
        @JvmStatic
        fun pickRepayButtons(list: List<AllBillPageRepayBtn>): Pair<AllBillPageRepayBtn?, AllBillPageRepayBtn?> {
            if (list.isEmpty()) return null to null
            val explicitR = list.find { it.primaryButton == true }
            val explicitL = list.find { it.primaryButton == false }
            val unknown = list.filter { it.primaryButton == null }
            // When every flag is set the explicit matches are returned directly. For example,
            // [A(true), B(false)] gives A to B, and [A(true), C(true)] gives A to null.
            if (unknown.isEmpty()) {
                return explicitR to explicitL
            }
            val needR = explicitR == null && explicitL == null
            if (needR && unknown.size == 1) {
                return unknown[0] to null
            }
            if (needR && unknown.size >= 2) {
                // With no explicit flags and two or more unflagged buttons, the second becomes
                // primary and the first becomes secondary. For example, [X, Y, Z] gives Y to X,
                // and Z is dropped.
                return unknown[1] to unknown[0]
            }
            var r = explicitR
            var l = explicitL
            // Unflagged buttons fill the primary slot first, then the secondary. For example,
            // [A(false), B(null)] gives B to A, and [A(true), B(null), C(null)] gives A to B.
            for (b in unknown) {
                when {
                    r == null && l == null -> r = b
                    r == null -> r = b
                    l == null -> l = b
                    else -> {}
                }
            }
            return r to l
        }

        const val defaultIndex = 0
    }
}
