/*
 * A routed screen that loads a restriction record for the current account and builds a debt
 * section and a risk section from it. The route injects source, sceneType and verifyToken from the
 * intent. source then picks which MallAccountFacade request fetchData calls. createViewBinding
 * must run before initData or bindExtractInfo, because both read the lateinit binding. The
 * lifecycle overrides hand onCreate, onStart and onResume to the timing wrappers in
 * ExtractRestrictActivity_boostWeave, which call back into the original* methods. fetchData runs
 * again on every resume and on onLeaveForeground, and bindExtractInfo clears and rebuilds its rows
 * each time so they don't pile up.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.CallbackDispatcher
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.ExtractRestrictResultCallback
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.builder.DslViewFactory
import com.torveria.duapp.libs.layout.dsl.builder.addNewLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutGravity
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.marginVertical
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.EmptyDismissListener
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityExtractRestrictBinding
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import com.torveria.duapp.modules.du_mall_common.api.onError
import com.torveria.duapp.modules.du_mall_common.api.onSuccess
import com.torveria.duapp.modules.du_mall_common.api.onSuccessNotNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.account2.MallAccountFacade
import app.display.dp
import app.router.RouterHelper
import app.router.ServiceLocator
import app.ui.style.ViewConstants
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.launchIn

@Route(path = "/account/CashRiskPage")
class ExtractRestrictActivity : BaseLeftBackActivity() {

    /**
     * Only the exact value "withDraw" sends fetchData to extractErrorInfo; any other value is
     * passed to extractRestrictDetail as its argument.
     */
    @JvmField
    @Autowired
    var source: String = "withDraw"

    /**
     * Used only on the "withDraw" path, where it goes to extractErrorInfo together with
     * verifyToken.
     */
    @JvmField
    @Autowired
    var sceneType: String = ""

    @JvmField
    @Autowired
    var verifyToken: String = ""

    /**
     * Set in initData with an ExtractRestrictResultCallback; stays null until then.
     */
    var resultLauncher: ActivityResultLauncher<Intent>?=null

    /**
     * Assigned in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityExtractRestrictBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The wrapper stamps the time, runs originalOnCreate and reports the timing, so
        // super.onCreate still runs exactly once.
        ExtractRestrictActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Inflates with attachToParent forced to false whatever the caller passes, and keeps the
     * result in binding for the rest of the class.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityExtractRestrictBinding.inflate(inflater, parent, false).also { binding = it }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Sets the text the placeholder layout shows when showEmpty is called.
        binding.placeholderLayout.setEmptyContent(getStringRes(2131756000))
        // registerForActivityResult throws IllegalStateException once the activity has reached
        // STARTED, so this registration must stay on the creation path and not move to onStart or
        // onResume.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExtractRestrictResultCallback() as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    }

    override fun initView2() {

    }

    override fun onResume() {
        // Goes through the timing wrapper, which ends in originalOnResume and so triggers a fresh
        // fetchData on every resume.
        ExtractRestrictActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }


    override fun onLeaveForeground() {
        // Requests the data again whenever this callback fires, in addition to the reload on
        // resume.
        fetchData()
    }

    override fun onStart() {
        ExtractRestrictActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Lifecycle bodies, run by the timing weaver between its measurements
    fun originalOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Body of onResume. super.onResume runs first, so the activity is resumed before the request
     * is launched.
     */
    fun originalOnResume() {
        super.onResume()
        fetchData()
    }

    fun originalOnStart() {
        super.onStart()
    }

    /**
     * Starts one request and collects it in lifecycleScope, so collection is cancelled when the
     * activity is destroyed. Both branches share the same success handler. A failure in either
     * branch goes to onRefresh2 and ignores the error details.
     */
    fun fetchData() {
        val success: suspend (ExtractErrorInfo?) -> Unit = { info ->
            if (info?.controlTitle.isNullOrEmpty()) {
                showEmpty()
            } else {
                // onLoadMore runs before binding; info is known to be non-null here, so the also
                // block always runs on this branch.
                onLoadMore()
                info?.also {
                    bindExtractInfo(it)
                }
            }
        }
        if (source == "withDraw") {
            // Only this branch sends sceneType and verifyToken; the other sends only source.
            MallAccountFacade.extractErrorInfo(sceneType,verifyToken)
                .onSuccess(success)
                .onError { _, _ ->
                    onRefresh2()
                }.launchIn(lifecycleScope)
        } else {
            MallAccountFacade.extractRestrictDetail(source)
                .onSuccess(success)
                .onError { _, _ ->
                    onRefresh2()
                }.launchIn(lifecycleScope)
        }
    }

    /**
     * Fills the whole screen from one record: the window title, the tips line, then the debt and
     * risk sections. Each section is shown only when its title is non-empty, and its container is
     * emptied before new rows are added.
     */
    private fun bindExtractInfo(info: ExtractErrorInfo) {
        title = info.controlTitle
        binding.tvTips.text = info.controlHead
        // Hides the tips line when controlHead is empty, so no blank gap is left.
        binding.tvTips.isVisible = info.controlHead.isNotEmpty()
        binding.llDebt.isVisible = info.debtControlDetails?.debtTitle.isNotEmpty()
        info.debtControlDetails?.run {
            binding.tvDebtTitle.text = this.debtTitle
            val details = this.debtSubTitle
            val debtDetails = this.debtDetails
            // Clears rows from the previous bind; without this, each resume would append a second
            // copy of every row.
            binding.llDebtDetails.removeAllViews()
            // The subtitle, when present, becomes a grey full-width text row above the item rows.
            if (details.isNotEmpty()) {
                val view = DslViewFactory.createTextView(this@ExtractRestrictActivity) {
                    layoutWidthHeight(-1, -2)
                    paddingVertical(8.dp, this)
                    marginBottom(8.dp, this)
                    includeFontPadding = false
                    textSize = 14f
                    setTextColor(Color.parseColor("#7F7F8E"))
                    text = details
                }
                binding.llDebtDetails.addView(view)
            }
            // One DebtItemView per entry. A null or empty list adds no item rows, but the
            // deduction and pay rows below can still appear.
            debtDetails?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, debtDetails ->
                val view = DebtItemView(this@ExtractRestrictActivity)
                view.titleView.text = debtDetails.debtItemName
                // A non-empty defaultShowName is shown as is; otherwise the amount is formatted
                // from debtAmount.
                view.valueView.text = if (debtDetails.defaultShowName.isNotEmpty()) {
                    debtDetails.defaultShowName
                } else {
                    // The CHINA symbols fix the grouping sign to a comma and the decimal sign to a
                    // dot, whatever the device locale is.
                    val formatter = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))//设置格式
                    // debtAmount is treated as hundredths. For example, 123456 becomes 1234.56,
                    // shown as "1,234.56"; 100000 becomes 1000.00, shown as "1,000" because "##"
                    // drops trailing zeros; 5 becomes "0.05".
                    val amountBD = BigDecimal.valueOf(debtDetails.debtAmount).movePointLeft(2)
                    formatter.format(amountBD)
                }
                // The arrow and the click handler both depend on the same href check, so a row
                // with an arrow always opens a link and a row without one is not clickable.
                view.arrowView.isVisible = debtDetails.debtIdxHref.isNotEmpty()

                if (debtDetails.debtIdxHref.isNotEmpty()) {
                    view.setDefaultClickListener {
                        RouterHelper.openUrlWithBundle(view.context, debtDetails.debtIdxHref, null)
                    }
                }
                // Rows after the first are spaced 8dp apart; the first keeps no top margin so it
                // sits flush under the subtitle or the title.
                marginTop(if (index == 0) 0 else 8.dp, view)
                binding.llDebtDetails.addView(view)
            }
            // A deduction row is added only for a positive amount. It is shown in red with a
            // leading minus, so 2500 displays as "-25".
            if (this.actualDeductionAmount > 0) {
                val view = DebtItemView(this@ExtractRestrictActivity)
                marginTop(8.dp, view)
                view.titleView.text = this.deductionAmountName ?: ""
                // Same hundredths scaling and pattern as the item rows above.
                view.valueView.text = "-" + DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA)).format(
                    BigDecimal.valueOf(this.actualDeductionAmount).movePointLeft(2)
                )
                view.valueView.setTextColor(Color.parseColor("#FF4657"))
                view.arrowView.isVisible = false
                binding.llDebtDetails.addView(view)
            }
            // A positive waitPayAmount adds a bold total row, a 0.5dp divider and a pay button. A
            // zero or negative amount adds none of the three.
            if (this.waitPayAmount > 0) {
                val view = DebtItemView(this@ExtractRestrictActivity)
                marginTop(8.dp, view)
                view.titleView.text = this.waitPayName ?: ""
                view.valueView.text = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA)).format(
                    BigDecimal.valueOf(this.waitPayAmount).movePointLeft(2)
                )
                view.valueView.textSize = 16f
                view.valueView.paint.isFakeBoldText = true
                view.arrowView.isVisible = false
                binding.llDebtDetails.addView(view)


                val line = DslViewFactory.createView(this@ExtractRestrictActivity) {
                    layoutWidthHeight(-1, 0.5f.dp)
                    marginTop(8.dp, this)
                    setBackgroundColor(Color.parseColor("#10000000"))
                }
                binding.llDebtDetails.addView(line)

                // An outlined 64x24dp button aligned to the right edge of the vertical debt list.
                val debtPayButton = ShapeTextView(this@ExtractRestrictActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(64.dp, 24.dp)
                    setTypeface(typeface, Typeface.BOLD)
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    layoutGravity(Gravity.RIGHT)
                    setTextColor(Color.parseColor("#14151A"))
                    marginTop(16.dp, this)
                    textSize = 12f
                    this.shapeViewHelper.attributes.strokeWidth = 0.5f.dp.toFloat()
                    this.shapeViewHelper.setNormalStrokeColor(Color.parseColor("#AAAABB"))
                    this.shapeViewHelper.attributes.cornerRadius = 2.dp.toFloat()
                    this.shapeViewHelper.applyBackground()
                    // this@run is the debt details object, because plain this inside apply is the
                    // button.
                    text = this@run.debtPayButtonName ?: ""
                    setDefaultClickListener {
                        // Each tap creates a payment for debtCalNo and, once a non-null result
                        // comes back, opens the pay selector with that result's payment type,
                        // order number and total. On failure the error message is shown as a
                        // toast.
                        MallAccountFacade.payCreate(this@run.debtCalNo)
                            .onSuccessNotNull {
                                ServiceLocator.getPayService()
                                    .showPaySelectorDialog(
                                        this@ExtractRestrictActivity,
                                        it.paymentType,
                                        0L,
                                        it.payOrderNo ?: "",
                                        it.totalAmount.toInt(),
                                        "",
                                        CallbackDispatcher(
                                            this@ExtractRestrictActivity),
                                        EmptyDismissListener()
                                    )
                            }
                            .onError { _, msg -> ToastUtils.showToast(msg) }
                            .launchIn(lifecycleScope)
                    }
                }
                binding.llDebtDetails.addView(debtPayButton)


            }
        }

        // The risk section follows the same pattern as the debt section: it is shown only with a
        // non-empty channelRiskTitle and rebuilt from scratch on each bind.
        binding.llRisk.isVisible = info.riskControlDetails?.channelRiskTitle.isNotEmpty()
        info.riskControlDetails?.run {
            binding.tvRiskTitle.text = this.channelRiskTitle
            val channelControlList = this.channelControlList
            binding.llRiskDetails.removeAllViews()
            // channelControlList is a local val, so inside the loop it is known non-null and its
            // size can be compared with index.
            channelControlList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, risk ->
                val view = RiskItemView(this@ExtractRestrictActivity)
                view.titleView.text = risk.channelShowName
                // The content line is shown only for a non-empty template. Each placeholder key is
                // replaced at its first occurrence with its value, and that value is made bold and
                // black.
                if (risk.riskEffectInfoPlaceholder.isNotEmpty()) {
                    val sp = SpannableStringBuilder(risk.riskEffectInfoPlaceholder)
                    // Placeholders are applied in list order, each searching the text already
                    // changed by the ones before. A key that is not found (index -1) is skipped.
                    risk.placeHolders?.forEach { ph ->
                        sp.indexOf(ph.key ?: "")
                            .takeIf { it >= 0 }?.let { start ->
                                sp.replace(start, start + (ph.key?.length ?: 0), ph.value ?: "")
                                // The spans cover the inserted value, not the old key. For
                                // example, with the template "Limit {a} a day", key "{a}" and
                                // value "500", start is 6, so characters 6 to 9 ("500") are
                                // styled.
                                sp.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    start + (ph.value?.length ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                sp.setSpan(
                                    ForegroundColorSpan(0xff000000.toInt()),
                                    start,
                                    start + (ph.value?.length ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                    view.contentView.text = sp
                    view.contentView.isVisible = true
                } else {
                    view.contentView.isVisible = false
                }

                // The action button is shown and wired only when actionHref is non-empty;
                // otherwise it stays hidden and its text is not set.
                view.actionView.isVisible = risk.actionHref.isNotEmpty()
                if (risk.actionHref.isNotEmpty()) {
                    view.actionView.text = risk.actionButtonName
                    view.actionView.setDefaultClickListener {
                        RouterHelper.openUrlWithBundle(view.context, risk.actionHref, null)
                    }
                }
                binding.llRiskDetails.addView(view)
                // A divider goes between rows, with none after the last row. Each divider has 16dp
                // of vertical margin.
                if (index != channelControlList.size - 1) {
                    val line = DslViewFactory.createView(this@ExtractRestrictActivity) {
                        layoutWidthHeight(-1, 1.dp)
                        marginVertical(16.dp, this)
                        setBackgroundColor(Color.parseColor("#7F7F8E"))
                    }
                    binding.llRiskDetails.addView(line)
                }
            }
        }
    }

    /**
     * A fixed-height 36dp horizontal row. The title takes the remaining width through its weight,
     * and the value and arrow wrap their content on the right. Callers set the texts and toggle
     * arrowView after building the row.
     */
    class DebtItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        val titleView: TextView = TextView(context)
        val valueView: TextView = TextView(context)
        val arrowView: IconFontTextView = IconFontTextView(context)

        init {
            // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT; the
            // same holds for the other layoutWidthHeight calls here.
            layoutWidthHeight(-1, 36.dp)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addTextView(titleView) {
                // A zero width plus fillLinearWeight lets the title shrink so the value and arrow
                // are never pushed off the row.
                layoutWidthHeight(0, -2)
                fillLinearWeight()
                includeFontPadding = false
                textSize = 14f
                setTextColor(Color.parseColor("#14151A"))
            }
            addTextView(valueView) {
                layoutWidthHeight(-2, -2)
                includeFontPadding = false
                textSize = 14f
                setTextColor(Color.parseColor("#14151A"))
            }

            DslViewUtils.handleView(this.context, this, null, true, IconFontTextView::class.java, { arrowView }) {
                layoutWidthHeight(-2, -2)
                includeFontPadding = false
                setTextColor(Color.parseColor("#7F7F8E"))
                textSize = 14f
                marginStart(8.dp, this)
                // The arrow text joins two string resources.
                text = getStringRes(2131756017) +
                        context.getString(2131757329)
            }
        }

    }

    /**
     * A horizontal row with a weighted vertical column holding the title and content, beside a
     * fixed 64x24dp outlined action button. Callers fill the texts and decide whether contentView
     * and actionView are visible.
     */
    class RiskItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        val titleView: TextView = TextView(context)
        val contentView: TextView = TextView(context)
        val actionView: ShapeTextView = ShapeTextView(context)

        init {
            layoutWidthHeight(-1, -2)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Padding on the row itself, so the 16dp divider margins sit outside this spacing.
            paddingVertical(4.dp, this)

            addNewLinearLayout {
                layoutWidthHeight(-1, -2)
                orientation = VERTICAL
                fillLinearWeight()

                addTextView(titleView) {
                    layoutWidthHeight(-1, -2)
                    includeFontPadding = false
                    textSize = 14f
                    setTextColor(Color.parseColor("#14151A"))

                }
                addTextView(contentView) {
                    layoutWidthHeight(-1, -2)
                    marginTop(8.dp, this)
                    includeFontPadding = false
                    // Limits long risk text to two lines and cuts off the rest with
                    // ViewConstants.ellipsizeAt.
                    maxLines = 2
                    ellipsize = ViewConstants.ellipsizeAt
                    textSize = 12f
                    setTextColor(Color.parseColor("#7F7F8E"))
                }
            }

            DslViewUtils.handleView(this.context, this, null, true, ShapeTextView::class.java, { actionView }) {
                layoutWidthHeight(64.dp, 24.dp)
                layoutGravity(Gravity.CENTER_VERTICAL)
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.parseColor("#14151A"))
                textSize = 12f
                this.shapeViewHelper.attributes.strokeWidth = 0.5f.dp.toFloat()
                this.shapeViewHelper.setNormalStrokeColor(Color.parseColor("#AAAABB"))
                this.shapeViewHelper.attributes.cornerRadius = 2.dp.toFloat()
                this.shapeViewHelper.applyBackground()
            }
        }
    }
}
