/*
 * Shows a dialog that collects a payer's real name and ID number for cross-border orders.
 * onCreateView reads the scene id and an OverseaPayerInfoModel from the arguments and copies the
 * model's fields into the fields below before the base class builds the view. initView then fills
 * the texts, wires the input watchers and sends Save down one of three routes, chosen by scene and
 * by whether an untouched history record was picked. A popup of past payers can fill both fields
 * through PayerSelectCallback. The fillingFromPopup flag keeps that fill from setting off the rule
 * that clears masked IDs.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutDialogOverseaPayerInfoBinding
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.fetchBitmap
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.oversea.api.OverseaFacade
import com.torveria.duapp.modules.du_mall_common.oversea.event.OnPayerInfoChangeEvent
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerInfoModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import app.span2.AlignedImageSpan
import app.router.RouterHelper
import app.display.KeyboardUtils
import app.display.ScreenUtils
import events.EventDispatcher as MallEventBus
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

/**
 * 海淘实名信息收集弹窗
 */
class OverseaPayerInfoDialog : BaseDialogFragment() {

    /**
     * Set by onCreateViewBinding and read with !! everywhere, including onDismiss and the nested
     * callback, so any view access must come after the binding exists.
     */
    @JvmField
    internal var binding: LayoutDialogOverseaPayerInfoBinding? = null

    /**
     * Null when the arguments lack "KEY_DATA" or hold another Parcelable type; every field copied
     * from it then becomes null, and iconList becomes empty.
     */
    private var model: OverseaPayerInfoModel? = null

    // 历史实名弹窗
    @JvmField
    internal var popupWindow: PopupWindow? = null

    // 从历史实名弹窗选中的实名信息；回填期间不触发脱敏内容清空
    private var selectedPayer: OverseaPayerModel? = null
    /**
     * True only while PayerSelectCallback.invoke writes both fields, so the setText calls it makes
     * do not clear the fields through clearIdFieldsIfMasked.
     */
    private var fillingFromPopup = false

    var onCloseCallback: (() -> Unit)? = null

    // 收银台场景：填写的姓名和身份证交给调用方提交，不在弹窗内绑定
    var listener: RealNameDialogListener? = null

    private var title: String? = ""
    private var tips: String? = ""
    private var helperTip: String? = ""
    private var helperUrl: String? = ""
    private var spuId: String? = ""
    private var orderId: String? = ""
    /**
     * These initial values are overwritten unconditionally in onCreateView, so a null model or
     * null model fields leave null here instead of keeping these defaults.
     */
    private var etNameHint: String? = getStringRes(2131756445)
    private var etIdHint: String? = getStringRes(2131756399) + "\u2f08" + getStringRes(2131756398)
    private var submitText: String? = getStringRes(2131756449)
    /**
     * Passed both to the history list query and to the request that adds a new payer.
     */
    private var realNameChannel: Int? = 0
    /**
     * One image URL per icon; a non-empty list sends initView down the path that splices icons
     * into the tips text.
     */
    private var iconList: List<String> = listOf()
    /**
     * When arguments exist, getInt returns 0 for a missing "overseaScene" key, so this default
     * holds only if arguments is null.
     */
    private var scene: Int = OverseaScene.CONFIRM_ORDER.sceneId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written in onSaveInstanceState, so a recreated instance closes itself at
        // once instead of restoring its state.
        if (savedInstanceState?.getBoolean("KEY_FLAG_SAVE_INSTANCE", false) == true) {
            // 重建后直接关闭弹窗
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            scene = it.getInt("overseaScene")
            this.model = it.getParcelable<Parcelable>("KEY_DATA") as? OverseaPayerInfoModel
        }
        title = model?.title
        tips = model?.tips
        helperTip = model?.helperTip
        helperUrl = model?.helperUrl
        spuId = model?.spuId
        orderId = model?.orderId
        etNameHint = model?.etNameHint
        etIdHint = model?.etIdHint
        submitText = model?.submitButtonText
        realNameChannel = model?.realNameChannel
        iconList = model?.iconList ?: listOf()
        // All fields are set before the base call that builds the view, so the setup code that
        // reads them sees the model's values.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs on every resume, so returning from the helper URL page sends the exposure event again;
     * scenes other than these three send nothing.
     */
    override fun onResume() {
        super.onResume()
        if (scene == OverseaScene.CONFIRM_ORDER.sceneId) {
            SensorTracker.track(
                "trade_order_block_exposure",
                "751",
                "2998",
                ArrayMap<String, Any>(8).apply {
                    put("block_content_title", title ?: "")
                    put("spu_id", spuId ?: "")
                }
            )
        } else if (scene == OverseaScene.ORDER_DETAIL_V1.sceneId) {
            SensorTracker.track(
                "trade_order_block_exposure",
                "1387",
                "2062",
                ArrayMap<String, Any>(8).apply {
                    put("block_content_title", title ?: "")
                    put("order_id", orderId ?: "")
                    put("spu_id", spuId ?: "")
                }
            )
        } else if (scene == OverseaScene.THREE_2_ONE.sceneId) {
            SensorTracker.track(
                "trade_product_pruchase_exposure",
                "400004",
                "2062",
                ArrayMap<String, Any>(8).apply {
                    // Null parts become empty strings, so with only tips set the title is just
                    // tips.
                    put("block_content_title", (tips ?: "") + (helperTip ?: ""))
                    put("spu_id", spuId ?: "")
                    put("button_title", "保存并同意授权")
                    put("block_title", title ?: "")
                    put("page_type", 6)
                }
            )
        }
    }

    /**
     * Only the confirm-order and order-detail scenes report; for any other scene the close, save
     * and helper clicks send no event here.
     */
    private fun trackBlockClick(buttonTitle: String?) {
        if (scene == OverseaScene.CONFIRM_ORDER.sceneId) {
            SensorTracker.track(
                "trade_product_step_block_click", "751", "2998", ArrayMap<String, Any>(8).apply {
                    put("block_content_title", title ?: "")
                    put("spu_id", spuId ?: 0L)
                    put("button_title", buttonTitle ?: "")
                }
            )
        } else if (scene == OverseaScene.ORDER_DETAIL_V1.sceneId) { // 订单详情
            SensorTracker.track(
                "trade_product_step_block_click", "1387", "2062", ArrayMap<String, Any>(8).apply {
                    put("block_content_title", title ?: "")
                    put("order_id", orderId ?: "")
                    put("spu_id", spuId ?: 0L)
                    put("button_title", buttonTitle ?: "")
                }
            )
        }
    }

    /**
     * 身份证号含脱敏字符时，清空姓名和身份证号
     */
    private fun clearIdFieldsIfMasked() {
        // A "*" in the ID field marks a masked number from history. Any edit to either field while
        // it is masked wipes both, so the user must retype the pair.
        if (!fillingFromPopup && binding!!.etIdCard?.text.toString().contains("*")) {
            binding!!.etName?.text?.clear()
            binding!!.etIdCard?.text?.clear()
        }
    }

    /**
     * Appends a 6dp gap, helperTip in brand colour at 12sp, a 2dp gap, then one space drawn as the
     * "more" image with its own size and grey colour spans. It returns early and appends nothing
     * when helperTip is null or empty.
     */
    private fun appendHelperTip(builder: SpannableStringBuilder) {
        if (helperTip.isNullOrEmpty()) return
        builder.appendSpacingSpan(ScreenUtils.dpToPx(6f))
        val textSize = 12
        val color = ContextCompat.getColor(binding!!.tvTips.context, R.color.du_c_brand60)
        val helperSpan = ForegroundColorSpan(color)
        // Each start index is taken before the append, so every span covers exactly the text added
        // after it.
        val helperStart = builder.length
        val helperSizeSpan = AbsoluteSizeSpan(textSize, true)
        val helperSizeStart = builder.length
        builder.append(helperTip)
        builder.setSpan(helperSizeSpan, helperSizeStart, builder.length, 17)
        builder.setSpan(helperSpan, helperStart, builder.length, 17)
        builder.appendSpacingSpan(ScreenUtils.dpToPx(2f))
        val iconColor = Color.parseColor("#80AAAABB")
        val iconSpan = ForegroundColorSpan(iconColor)
        val iconStart = builder.length
        val iconSizeSpan = AbsoluteSizeSpan(14, true)
        val iconSizeStart = builder.length
        val imageSpan = AlignedImageSpan(
            binding!!.tvTips.context,
            R.drawable.du_oversease_ic_business_more, 0, 0, 0, 0, 0x3c
        )
        val imageStart = builder.length
        // The space is only a placeholder character that the image span draws over.
        builder.append(" ")
        builder.setSpan(imageSpan, imageStart, builder.length, 17)
        builder.setSpan(iconSizeSpan, iconSizeStart, builder.length, 17)
        builder.setSpan(iconSpan, iconStart, builder.length, 17)
    }

    /**
     * Writes textList[0], then a 4dp gap and one image per drawable, a trailing gap, textList[1]
     * and the helper tip. Example: tips "Pay with $ now" splits into ["Pay with ", " now"]; two
     * icons give "Pay with " gap img gap img gap " now". Parts past index 1 are dropped, and
     * missing parts become empty.
     */
    private fun fillTitleWithIcons(textList: List<String>, icons: List<Drawable>) {
        val tvTips = binding!!.tvTips
        var startIndex = 0
        val ssb = SpannableStringBuilder()
        ssb.append(textList.getOrNull(0) ?: "")
        if (icons.isNotEmpty()) {
            val iconSpace = 4.0f
            for (i in icons.indices) {
                ssb.appendSpacingSpan(ScreenUtils.dpToPx(iconSpace))
                startIndex = ssb.length
                // The index digits are placeholder text under the image span; from index 10 on the
                // span covers two characters.
                ssb.append(i.toString())
                val icon = icons[i]
                val imageSpan = AlignedImageSpan(icon, 0, 0, 0, 0, 0x1e)
                ssb.setSpan(imageSpan, startIndex, ssb.length, 17)
            }
            ssb.appendSpacingSpan(ScreenUtils.dpToPx(iconSpace))
        }
        ssb.append(textList.getOrNull(1) ?: "")
        appendHelperTip(ssb)
        val text = SpannedString(ssb)
        tvTips.text = text
    }

    /** 初始化视图 */
    override fun initView(view: View?) {
        binding!!.tvTitle.text = title
        // Icons are drawn twice: first with the local placeholder drawable, then with the
        // downloaded bitmaps once the coroutine finishes.
        if (iconList.isNotEmpty()) {
            val textList = mutableListOf<String>()
            if (tips != null) {
                textList.addAll(tips!!.split("$"))
            }
            // One drawable instance fills every slot, so all placeholder icons share the same
            // bounds.
            val bmp = context?.let { ContextCompat.getDrawable(it, R.drawable.du_oversease_ic_phone_icon) }
            if (bmp != null) {
                bmp.setBounds(0, 0, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f))
                val icons = mutableListOf<Drawable>()
                iconList.forEach {
                    icons.add(bmp)
                }
                fillTitleWithIcons(textList, icons)
            }
            // Tied to the view's lifecycle, so the download stops if the view is destroyed. Each
            // URL is fetched in order, and a failed fetch falls back to the placeholder. If the
            // context was null, bmp is null and failed icons are left out, so fewer icons than
            // URLs can show.
            this@OverseaPayerInfoDialog.viewLifecycleOwner.lifecycleScope.launch {
                val iconBitmapList = mutableListOf<Drawable>()
                val latch = CountDownLatch(iconList.size)
                for (index in iconList.indices) {
                    val options = DuImage.createOptions(iconList[index])
                    options.lifecycleOwner = this@OverseaPayerInfoDialog.viewLifecycleOwner
                    val result = options.fetchBitmap()
                    if (result != null) {
                        val drawable = BitmapDrawable(resources, result)
                        drawable.setBounds(0, 0, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f))
                        iconBitmapList.add(drawable)
                    } else {
                        bmp?.let {
                            it.setBounds(0, 0, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f))
                            iconBitmapList.add(it)
                        }
                    }
                    latch.countDown()
                }
                latch.await()
                fillTitleWithIcons(textList, iconBitmapList)
            }
        } else {
            // Without icons, the text is the raw tips (no "$" splitting) followed by the helper
            // tip.
            val tvTips = binding!!.tvTips
            val ssb = SpannableStringBuilder()
            ssb.append(tips ?: "")
            appendHelperTip(ssb)
            val text = SpannedString(ssb)
            tvTips.text = text
        }
        // Tapping the tips text reports the helper tip as the button title and then opens
        // helperUrl.
        if (helperTip != null) {
            binding!!.tvTips.setDefaultClickListener {
                trackBlockClick(helperTip)
                RouterHelper.openUrlWithBundle(context, helperUrl, null)
            }
        } else {
            binding!!.tvTips.setOnClickListener(null)
        }
        binding!!.etName.hint = etNameHint
        binding!!.etIdCard.hint = etIdHint
        binding!!.btnSave.text = submitText
        // The popup is anchored to the name field, so it is closed along with the dialog.
        binding!!.ivClose.setDefaultClickListener {
            trackBlockClick("关闭")
            popupWindow?.dismiss()
            dismiss()
        }
        binding!!.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                clearIdFieldsIfMasked()
            }
        })
        binding!!.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // An empty name puts focus back on the field and offers the history popup; typing
                // anything closes the popup and applies the masked-ID clearing.
                if (editable.toString().isEmpty()) {
                    binding!!.etName.requestFocus()
                    showPopup()
                } else {
                    popupWindow?.dismiss()
                    clearIdFieldsIfMasked()
                }
            }
        })
        binding!!.etName.onFocusChangeListener = PayerNameFocusListener(this)

        binding!!.etName.addTextChangedListener(
            PayerInfoTextWatcher(
                binding!!.etName,
                this
            )
        )

        binding!!.etIdCard.addTextChangedListener(
            PayerInfoTextWatcher(
                binding!!.etIdCard,
                this
            )
        )

        // Both fields must be non-empty before any route runs; otherwise an error shows and a
        // status-0 submit event is sent.
        binding!!.btnSave.setDefaultClickListener {
            this@OverseaPayerInfoDialog.trackBlockClick("保存")
            if (binding!!.etName.text.isEmpty() || binding!!.etIdCard.text.isEmpty()) {
                binding!!.tvError.text = getStringRes(R.string.fill_in_valid_name_and_idcard_with_request)
                binding!!.tvError.visibility = View.VISIBLE
                trackSubmitClick(0, "请填写正确的姓名和身份证")
                return@setDefaultClickListener
            }
            // Both cashier sub-paths return or end here, so the history-record and add-payer
            // routes are never taken in this scene.
            if (scene == OverseaScene.CASHIER_WX_FRIEND_PAY.sceneId) {
                // A cashier that set a listener takes the name and ID itself, for its own payment
                // request; the dialog then closes without binding them to an order.
                listener?.let {
                    it.onRealNameSubmit(binding!!.etName.text.toString(), binding!!.etIdCard.text.toString())
                    dismiss()
                    return@setDefaultClickListener
                }
                // With no listener, binding needs a live activity for its callback; without one,
                // the tap does nothing.
                val activity = activity ?: return@setDefaultClickListener
                OverseaFacade.bindRealNameWithTradeBizNo(
                    model?.typeId, model?.orderId, "2012", "0", binding!!.etName.text.toString(),
                    binding!!.etIdCard.text.toString(),
                    PayerInfoSubmitCallback(activity, this).withoutToast(),
                )
            } else if (selectedPayer?.id != null && selectedPayer?.certificateName == binding!!.etName.text.toString() &&
                selectedPayer?.certificateId == binding!!.etIdCard.text.toString()
            ) {
                // 选中的历史实名未改动时，直接回传该实名
                val id = selectedPayer?.id
                // Status 1 with an empty title marks a submit that reused a history record.
                trackSubmitClick(1, "")
                MallEventBus.getInstance().post(OnPayerInfoChangeEvent(id))
                dismiss()
            } else {
                // New or edited entries create a payer record; the outcome is handled by
                // CertSubmitCallback.
                OverseaFacade.addOverseaPayerInfo(
                    binding!!.etName.text.toString(),
                    binding!!.etIdCard.text.toString(),
                    realNameChannel, 2012, CertSubmitCallback(this)
                )
            }
        }
        //历史实名查询
        if (scene == OverseaScene.ORDER_DETAIL_V1.sceneId) {
            // The history list is queried only on the order-detail scene; everywhere else
            // popupWindow is never set here and showPopup has nothing to show.
            OverseaFacade.getOverseaPayerInfoList(
                realNameChannel, PayerListCallback(this)
            )
        }
        binding!!.etName.requestFocus()
        // Focus is requested first, then OverseaDialogRunnable is posted 100 ms later with the
        // name field.
        binding!!.etName.postDelayed(OverseaDialogRunnable(0, this@OverseaPayerInfoDialog, binding!!.etName), 100)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Looks up each required child by id and throws NullPointerException naming the missing
        // resource. The content container is checked but not passed to the binding. The result is
        // also stored in binding.
        val rootView = inflater.inflate(R.layout.layout_dialog_oversea_payer_info, container, false)
        val id = R.id.btnSave
        val btnSave = ViewBindings.findChildViewById<Button>(rootView, id)
        if (btnSave == null) {
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            val containerId = R.id.dialogContentContainer
            val etIdCardId = R.id.etIdCard
            val etNameId = R.id.etName
            val firstDividerId = R.id.firstDivider
            val ivCloseId = R.id.ivClose
            val secondDividerId = R.id.secondDivider
            val tvErrorId = R.id.tvError
            val tvTipsId = R.id.tvTips
            val tvTitleId = R.id.tvTitle
            val tvTitleIdCardId = R.id.tvTitleIdCard
            val tvTitleNameId = R.id.tvTitleName
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, containerId)
                ?: run {
                    val missingId = rootView.resources.getResourceName(containerId)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            return LayoutDialogOverseaPayerInfoBinding(
                rootView as RelativeLayout,
                btnSave,
                ViewBindings.findChildViewById<EditText>(rootView, etIdCardId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(etIdCardId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<EditText>(rootView, etNameId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(etNameId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<View>(rootView, firstDividerId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(firstDividerId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<IconFontTextView>(rootView, ivCloseId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(ivCloseId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<View>(rootView, secondDividerId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(secondDividerId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<TextView>(rootView, tvErrorId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(tvErrorId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<TextView>(rootView, tvTipsId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(tvTipsId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<TextView>(rootView, tvTitleId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(tvTitleId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<TextView>(rootView, tvTitleIdCardId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(tvTitleIdCardId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    },
                ViewBindings.findChildViewById<TextView>(rootView, tvTitleNameId)
                    ?: run {
                        val missingId = rootView.resources.getResourceName(tvTitleNameId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
            ).also { binding = it }
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        // Width is 85% of the model's dialogWidth when positive, else of the screen width, and
        // never above the screen width. Example: a 1080px screen with no custom width gives 918px;
        // a custom 1400 gives 1190, capped to 1080. Height wraps content and the window is
        // centred.
        val activity = activity ?: return
        val dialog = dialog ?: return
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val screenWidth = activity.resources?.displayMetrics?.widthPixels
                    ?: MallScreenGridUtils.getScreenWidthPx(activity)
                val customWidth = model?.dialogWidth ?: 0
                val targetWidth = if (customWidth > 0) customWidth else screenWidth
                this.width = (targetWidth * 0.85f).toInt().coerceAtMost(screenWidth)
                this.gravity = Gravity.CENTER
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applied so the width follows the new screen size, such as after rotation.
        setupWindow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the soft keyboard is showing, it is toggled off as the dialog closes.
        val inputManager =
            binding!!.etName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (KeyboardUtils.isKeyboardShowing(activity) && null != inputManager) {
            inputManager.toggleSoftInput(1, 0)
        }
    }

    fun showPopup() {
        // A null popup makes the comparison false, so nothing happens until a popup exists; an
        // open one is not shown again. It drops under the name field, shifted 16dp left.
        if (popupWindow?.isShowing == false) {
            popupWindow?.showAsDropDown(
                binding!!.etName, -ScreenUtils.dpToPx(16f), 0,
                Gravity.BOTTOM
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 标记实例状态已保存，重建时据此关闭弹窗
        outState.putBoolean("KEY_FLAG_SAVE_INSTANCE", true)
    }

    override fun onStart() {
        super.onStart()
    }

    /** 历史实名弹窗选中后的回调 */
    class PayerSelectCallback(val dialog: OverseaPayerInfoDialog, val model: OverseaPayerModel) :
        () -> Unit {
        /**
         * Fills the dialog from a picked history record. The flag is raised before setText so the
         * watchers skip the masked-ID clearing, and it is lowered after. selectedPayer is assigned
         * after the fill, so the Save button's unchanged-record check compares against exactly
         * these values. Focus and the keyboard are dropped once the fields are filled.
         */
        override fun invoke() {
            dialog.popupWindow?.dismiss()
            dialog.fillingFromPopup = true
            with(dialog.binding!!) {
                etName.setText(model.certificateName ?: "")
                etIdCard.setText(model.certificateId ?: "")
                etName.clearFocus()
                KeyboardUtils.hideKeyboard(etName, dialog.context)
            }
            dialog.selectedPayer = model
            dialog.fillingFromPopup = false
        }
    }

    /** 提交按钮点击时埋点 */
    fun trackSubmitClick(status: Int, contentTitle: String) {
        // Submit clicks are reported only for the three-in-one scene; status 0 marks a failed
        // field check.
        if (scene != OverseaScene.THREE_2_ONE.sceneId) {
            return
        }
        SensorTracker.track(
            "trade_product_pruchase_click",
            "400004",
            "2062",
            ArrayMap<String, Any>(8).apply {
                put("block_content_title", (tips ?: "") + (helperTip ?: ""))
                put("spu_id", spuId.toSafeString())
                put("content_title", contentTitle)
                put("button_title", "保存并同意授权")
                put("status", status)
                put("block_title", title.toSafeString())
                put("page_type", 6)
            }
        )
    }
}
