/*
 * A bottom dialog that lets the seller choose one of up to two pre-sell ways and, when date info
 * is present, a pre-sell date, then returns both through onConfirmListener. setupContent reads the
 * "data" and "currentTime" arguments, fills the cards and wires the clicks. A card click sets
 * selectedDetail and redraws both cards through updateOptionCard. The date row opens
 * TransferDatePicker, whose result sets selectedTime and redraws through updateDateSection. Every
 * update method reads binding, which createCustomContent assigns, so that method must run before
 * them.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.picker.CalendarUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogTransferPreSellWayBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.PreSellDetailForTransfer
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VirtualPreSellWayInfo
import java.util.Calendar

/**
 * 转标 - 预售方式选择弹窗
 */
class TransferPreSellWayDialog : AsBaseBottomDialog() {

    companion object {
        /**
         * Index 0 picks the first card and FIRST_INDEX + 1 the second; updateOptionCard treats any
         * index other than 0 as the second card.
         */
        const val FIRST_INDEX = 0
    }

    /**
     * Assigned only when every child view is found in createCustomContent; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTransferPreSellWayBinding
    /** 点击确定后的回调 */
    var onConfirmListener: ((PreSellDetailForTransfer, Long?) -> Unit)? = null

    /**
     * Parsed from the "data" argument; it is the only source of the card details and the date
     * section, and the date click reads it again at click time.
     */
    private var wayInfo: VirtualPreSellWayInfo? = null
    /** 第一个方式 */
    private var firstDetail: PreSellDetailForTransfer? = null
    /** 第二个方式 */
    private var secondDetail: PreSellDetailForTransfer? = null
    /** 当前选择的方式详情 */
    private var selectedDetail: PreSellDetailForTransfer? = null
    /** 当前选择的预售时间 */
    private var selectedTime: Long? = null

    override fun hasFixedHeight() = true
    /**
     * Together with hasFixedHeight, this keeps the sheet at 350dp whatever the content needs.
     */
    override fun getContentHeight() = SizeUtils.dp2px(350f)
    override fun isDraggable() = true
    override fun getAutoFit() = MallBaseBottomDialog.AutoFit.Disable

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_transfer_pre_sell_way, container, false)
        // The layout is inflated without attaching and then added by hand; a null container makes
        // the !! throw.
        container!!.addView(view)
        // 逐个查找子 View，记录当前查找的 id 以便缺失时报错
        var missingId = R.id.cardOption1
        // Each failed lookup leaves the run block early, so missingId still holds the id that
        // failed and the code after the block reports it; the success path returns binding from
        // the whole function.
        run {
            val cardOption1 = ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.cardOption1) ?: return@run
            missingId = R.id.cardOption2
            val cardOption2 = ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.cardOption2) ?: return@run
            missingId = R.id.icTip
            val icTip = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.icTip) ?: return@run
            missingId = R.id.ivIcon1
            val ivIcon1 = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivIcon1) ?: return@run
            missingId = R.id.ivIcon2
            val ivIcon2 = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivIcon2) ?: return@run
            missingId = R.id.layoutDateSection
            val layoutDateSection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutDateSection) ?: return@run
            missingId = R.id.rowDate
            val rowDate = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rowDate) ?: return@run
            missingId = R.id.tvDatePickerTitle
            val tvDatePickerTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDatePickerTitle) ?: return@run
            missingId = R.id.tvDateValue
            val tvDateValue = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvDateValue) ?: return@run
            missingId = R.id.tvDesc1
            val tvDesc1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDesc1) ?: return@run
            missingId = R.id.tvDesc2
            val tvDesc2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDesc2) ?: return@run
            missingId = R.id.tvName1
            val tvName1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName1) ?: return@run
            missingId = R.id.tvName2
            val tvName2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName2) ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            binding = DialogTransferPreSellWayBinding(
                view as LinearLayout,
                cardOption1, cardOption2, icTip, ivIcon1, ivIcon2, layoutDateSection,
                rowDate, tvDatePickerTitle, tvDateValue, tvDesc1, tvDesc2, tvName1, tvName2
            )
            return binding
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        @Suppress("DEPRECATION")
        wayInfo = arguments?.getParcelable("data")
        // A missing argument reads as 0, and takeIf maps 0 or any negative value to null, so the
        // date shows "未选择" and the picker opens at its minimum.
        selectedTime = arguments?.getLong("currentTime", 0L)
            ?.takeIf { it > 0 }
        setTitleText(wayInfo?.title.orEmpty())
        setBottomActionVisible(true)
        setPositiveButtonText("确定")

        // 初始化预售方式卡片
        val detailList = wayInfo?.detailList
        // With no detail list, no card is filled, no card gets a click listener and the enabled
        // state of the confirm button is left as the base dialog set it.
        if (detailList != null) {
            firstDetail = detailList.getOrNull(FIRST_INDEX)
            secondDetail = detailList.getOrNull(FIRST_INDEX + 1)
            // 找到已选中的那个
            selectedDetail = detailList.find { it.selected }

            // 只有选中后确定按钮才可点击
            setPositiveEnabled(selectedDetail != null)

            // 根据有值情况控制显隐
            binding.cardOption1.isVisible = firstDetail != null
            binding.cardOption2.isVisible = secondDetail != null

            // 填充第一张卡片
            updateOptionCard(FIRST_INDEX)
            // 填充第二张卡片
            updateOptionCard(FIRST_INDEX + 1)

            // 卡片点击事件
            binding.cardOption1.setDefaultClickListener {
                // The click does nothing when this slot has no detail.
                firstDetail?.let {
                    selectedDetail = it
                    // Both cards are redrawn so that the card that was selected before loses its
                    // highlight.
                    updateOptionCard(FIRST_INDEX)
                    updateOptionCard(FIRST_INDEX + 1)
                    setPositiveEnabled(true)
                }
            }
            binding.cardOption2.setDefaultClickListener {
                secondDetail?.let {
                    selectedDetail = it
                    updateOptionCard(FIRST_INDEX)
                    updateOptionCard(FIRST_INDEX + 1)
                    setPositiveEnabled(true)
                }
            }
        }

        // 日期选择区
        val dateInfo = wayInfo?.preSellTimeInfo
        // Without date info the section is hidden, but a selectedTime taken from the arguments is
        // still passed on confirm.
        if (dateInfo == null) {
            binding.layoutDateSection.isVisible = false
        } else {
            binding.layoutDateSection.isVisible = true
            updateDateSection()
            // 日期选择点击
            binding.rowDate.setDefaultClickListener {
                wayInfo?.preSellTimeInfo?.let { timeInfo ->
                    val minTimeMillis = timeInfo.minTime ?: System.currentTimeMillis()
                    val maxTimeMillis = timeInfo.maxTime
                        ?: Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.timeInMillis
                    // The picker opens on the chosen date if there is one, otherwise on the
                    // minimum.
                    val selectTimeMillis = selectedTime?.takeIf { it > 0 } ?: minTimeMillis

                    TransferDatePicker()
                        .apply {
                            arguments = bundleOf(
                                "title" to timeInfo.title.orEmpty(),
                                "start_date" to CalendarUtils.toCalendar(minTimeMillis),
                                "end_date" to CalendarUtils.toCalendar(maxTimeMillis),
                                "select_date" to CalendarUtils.toCalendar(selectTimeMillis),
                                "type" to 2
                            )
                            // The picker closes itself here after the chosen time is stored and
                            // the date text is redrawn.
                            onDateSelectedListener = { dialog, calendar ->
                                selectedTime = calendar.timeInMillis
                                updateDateSection()
                                dialog.dismiss()
                            }
                            // The picker is shown in this dialog's child fragment manager, so it
                            // belongs to this dialog.
                            show(this@TransferPreSellWayDialog.childFragmentManager, this.tag)
                            cancelable = false
                        }
                }
            }

            // 气泡提示
            binding.icTip.setDefaultClickListener {
                // The tip text is read from preSellTimeInfo at click time.
                ToastUtils.showToast(wayInfo?.preSellTimeInfo?.bubbleDesc)
            }
        }
    }

    /** 刷新单个预售方式卡片 */
    private fun updateOptionCard(index: Int) {
        // Returns without touching the views when that slot is empty; the card is then hidden by
        // setupContent anyway.
        val detail = (if (index == FIRST_INDEX) firstDetail else secondDetail) ?: return

        val card = if (index == FIRST_INDEX) binding.cardOption1 else binding.cardOption2
        val ivIcon = if (index == FIRST_INDEX) binding.ivIcon1 else binding.ivIcon2
        val tvName = if (index == FIRST_INDEX) binding.tvName1 else binding.tvName2
        val tvDesc = if (index == FIRST_INDEX) binding.tvDesc1 else binding.tvDesc2

        // Selection is matched by value, not identity, so a different object with the same value
        // also counts as selected.
        val isSelected = selectedDetail?.value == detail.value

        // 标题
        tvName.text = detail.displayText.orEmpty()

        // 描述
        tvDesc.text = detail.desc.orEmpty()
        // The description line is hidden when the text is null or empty, so it takes no space.
        tvDesc.isVisible = detail.desc.isNullOrEmpty().not()

        // 图标
        val iconUrl = if (isSelected) detail.selectUrl else detail.notSelectUrl
        // The icon switches between the selected and unselected URL and is hidden when the URL for
        // the current state is empty.
        if (iconUrl.isNullOrEmpty().not()) {
            ivIcon.isVisible = true
            ivIcon.loadUrl(iconUrl!!).start()
        } else {
            ivIcon.isVisible = false
        }

        // 边框颜色：选中 / 未选中
        val strokeColor = if (isSelected) {
            // A selected card gets a dark ARGB stroke and an unselected one a light grey stroke;
            // toInt turns the Long literal into an ARGB Int.
            0xFF2B2C3C.toInt()
        } else {
            0xFFE5E5E5.toInt()
        }
        card.shapeViewHelper.setNormalStrokeColor(strokeColor)
        // applyBackground is called after the stroke color is set so that the card's background is
        // drawn again with the new color.
        card.shapeViewHelper.applyBackground()
    }

    /** 刷新日期选择区 */
    private fun updateDateSection() {
        // The call is let, not ?.let, so it still runs when the date info is null and the title
        // becomes empty.
        wayInfo?.preSellTimeInfo.let { timeInfo->
            // 标题
            binding.tvDatePickerTitle.text = timeInfo?.title.orEmpty()
        }

        // 日期显示
        val time = selectedTime
        // Calendar.MONTH counts from zero, hence the + 1: month index 2 with day 5 prints as
        // "-03-05", in the device's time zone.
        if (time != null && time > 0) {
            val cal = Calendar.getInstance().apply { timeInMillis = time }
            val dateText = String.format(
                "%d-%02d-%02d",
                cal.get(Calendar.YEAR),
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH]
            )
            binding.tvDateValue.text = dateText
            binding.tvDateValue.setTextColor(0xFF14151A.toInt()) // 已选中黑色
        } else {
            binding.tvDateValue.text = "未选择"
            binding.tvDateValue.setTextColor(0xFF7F7F8E.toInt()) // 未选灰色
        }
    }

    override fun onConfirmClick() {
        // Nothing happens without a selection, and the dialog stays open.
        val detail = selectedDetail ?: return
        // The time may be null when no date was chosen.
        onConfirmListener?.invoke(detail, selectedTime)
        dismiss()
    }

}
