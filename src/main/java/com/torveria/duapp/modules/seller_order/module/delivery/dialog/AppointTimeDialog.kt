/*
 * Shows a bottom sheet in which the user picks a pickup day and then a time slot within that day,
 * and reports the chosen slot's start and end time to a listener. The companion show builds the
 * arguments bundle and attaches the listener. initView reads that bundle lazily, restores a
 * preselected day and slot or falls back to the first ones, and wires one adapter for days and one
 * for slots. The selection is kept in two places: the selectedPickUpTime and selectedDuration
 * fields, and the isSelected flags on the model objects, which each list redraws when setItems is
 * called again. updateConfirmButton runs after each selection change, so the confirm button's
 * state and text follow the current pair.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointTimeViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsDuration
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsPickUpTime
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointDateItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointTimeItemView

/**
 * @Description 预约上门时间选择抽屉
 */
class AppointTimeDialog : MallBaseBottomDialog() {

    companion object {

        /**
         * Argument keys: DIALOG_DATA holds the parcelable model, and the others hold the
         * preselected day and slot bounds that the lazy fields below read back.
         */
        private const val DIALOG_DATA = "appoint_express_timer_dialog_data"
        private const val BUNDLE_KEY_PICKUP_DAY = "pickup_day"
        private const val BUNDLE_KEY_PICKUP_START_TIME = "pickup_start_time"
        private const val BUNDLE_KEY_PICKUP_END_TIME = "pickup_end_time"
        /**
         * Separates the day part from the time part of a preselected start time.
         */
        private const val FORMAT_SPLIT_CHAR = " "

        /**
         * 创建抽屉，选择预约上门时间
         * @param preSelectedStartTime 预选开始时间，空格前的部分作为预选日期
         */
        fun show(
            fragmentManager: FragmentManager,
            logisticsTimeModel: LogisticsTimeModel,
            preSelectedStartTime: String?,
            preSelectedEndTime: String?,
            listener: DeliveryTimeSelectListener
        ) {
            val dialog = AppointTimeDialog()
            val bundle = Bundle()
            bundle.putParcelable(DIALOG_DATA, logisticsTimeModel)
            // A start time shaped like "day time" splits into two parts, so "day" becomes the
            // preselected day. A null value, one with no space, or one with more spaces stores
            // none of the three preselection keys, not even the end time.
            val pickUpDay = preSelectedStartTime?.split(FORMAT_SPLIT_CHAR)
            if (pickUpDay?.size == 2) {
                bundle.putString(BUNDLE_KEY_PICKUP_DAY, pickUpDay[0])
                bundle.putString(BUNDLE_KEY_PICKUP_START_TIME, preSelectedStartTime)
                bundle.putString(BUNDLE_KEY_PICKUP_END_TIME, preSelectedEndTime)
            }
            // The listener is kept in an instance field rather than in the bundle, so only this
            // instance carries it.
            dialog.listener = listener
            dialog.arguments = bundle
            dialog.show(fragmentManager, "AppointTimeDialog")
        }

        /**
         *默认预选索引均是第一个
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateViewBinding; initView and updateConfirmButton need it to be set first.
     */
    private lateinit var binding: DialogAppointTimeViewBinding

    private val dayAdapter by lazy {
        DuModuleAdapter(0)
    }

    private val timeAdapter by lazy {
        DuModuleAdapter(0)
    }

    /**
     * Each lazy argument read is null when show stored nothing under its key, and that null makes
     * the matching find calls in initView fall back to first entries.
     */
    private val mLogisticsData by lazy {
        arguments?.getParcelable<LogisticsTimeModel>(DIALOG_DATA)
    }

    private val mPickUpDay by lazy {
        arguments?.getString(BUNDLE_KEY_PICKUP_DAY)
    }

    private val mPickUpStartTime by lazy {
        arguments?.getString(BUNDLE_KEY_PICKUP_START_TIME)
    }

    private val mPickUpEndTime by lazy {
        arguments?.getString(BUNDLE_KEY_PICKUP_END_TIME)
    }

    /**
     * The current day and slot; both must be non-null for confirm to report. selectedDuration
     * stays null whenever the chosen slot is not enabled.
     */
    private var selectedPickUpTime: LogisticsPickUpTime? = null

    private var selectedDuration: LogisticsDuration? = null

    private var listener: DeliveryTimeSelectListener? = null

    override fun getBackgroundDrawable(): Drawable? =
        context?.let { ContextCompat.getDrawable(it, 2131230875) }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = DialogAppointTimeViewBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    override fun initView(rootView: View?) {
        binding.let {
            it.tvNoExpressTips.text = mLogisticsData?.topTips?.content
            // The top tip is shown only when its content is non-empty.
            it.tvNoExpressTips.visibility = if (mLogisticsData?.topTips?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.imgAppointClose.setDefaultClickListener {
                dismiss()
            }
            it.tvConfirm.setDefaultClickListener {
                // Reports the selected slot's own start and end times, not the preselected
                // strings.
                if (selectedPickUpTime != null && selectedDuration != null) {
                    listener?.onTimeSelected(selectedDuration?.pickUpStartTime, selectedDuration?.pickUpEndTime)
                    dismiss()
                }
            }
            // Clearing every day's flag before marking the tapped day keeps exactly one day
            // marked. After the refresh, the slot list switches to the new day and its first slot
            // is chosen; nothing is chosen if that slot is disabled or the list is empty.
            dayAdapter.delegate.registerView(
                LogisticsPickUpTime::class.java, 1, null, -1, true, null, null, null, null
            ) { parent ->
                AppointDateItemView(parent.context, null, 0) { data ->
                    // 重置所有日期的选中状态
                    mLogisticsData?.pickUpTimeList?.forEach { time ->
                        time.isSelected = false
                    }
                    // 更新选中的日期
                    selectedPickUpTime = data
                    data?.isSelected = true
                    // 刷新日期RecyclerView
                    dayAdapter.setItems(mLogisticsData?.pickUpTimeList ?: mutableListOf())
                    // 更新时间列表
                    val defaultDuration = selectedPickUpTime?.durationList?.firstOrNull()
                    selectDuration(defaultDuration)
                }
            }
            it.rvData.adapter = dayAdapter

            // Restores the preselected day by comparing each day field with the day part saved in
            // show; without a match, the first day is used.
            selectedPickUpTime = mLogisticsData?.pickUpTimeList?.find { data ->
                data.day == mPickUpDay
            }
            if (selectedPickUpTime == null) {
                selectedPickUpTime = mLogisticsData?.pickUpTimeList?.firstOrNull()
            }
            selectedPickUpTime?.isSelected = true
            dayAdapter.setItems(mLogisticsData?.pickUpTimeList ?: mutableListOf())

            timeAdapter.delegate.registerView(
                LogisticsDuration::class.java, 1, null, -1, true, null, null, null, null
            ) { parent ->
                AppointTimeItemView(parent.context) { data ->
                    selectDuration(data)
                }
            }
            it.rvDuration.adapter = timeAdapter
            // A slot matches only when both preselected bounds are equal. Otherwise the day's
            // first slot is tried, and it is kept only if enabled, so confirm can start out
            // disabled.
            selectedDuration = selectedPickUpTime?.durationList?.find { data ->
                data.pickUpStartTime == mPickUpStartTime && data.pickUpEndTime == mPickUpEndTime
            }
            if (selectedDuration == null) {
                selectedDuration = selectedPickUpTime?.durationList?.firstOrNull()
            }
            if (selectedDuration?.isEnable == true) {
                selectedDuration?.isSelected = true
            } else {
                selectedDuration = null
            }
            // Loads the slots of whichever day ended up selected, or an empty list when there is
            // no day.
            timeAdapter.setItems(selectedPickUpTime?.durationList ?: mutableListOf())

            updateConfirmButton()
        }
    }

    /**
     * Shared by slot taps and day changes. A null or disabled slot clears the selection instead of
     * marking it, and the list is redrawn so the cleared flags show.
     */
    private fun selectDuration(data: LogisticsDuration?) {
        // 清除所有时间选项的选中状态
        selectedPickUpTime?.durationList?.forEach { duration ->
            duration.isSelected = false
        }
        // 选中用户点击的时间选项
        if (data?.isEnable == true) {
            selectedDuration = data
            selectedDuration?.isSelected = true
        } else {
            selectedDuration = null
        }
        // 刷新时间选择列表UI，确保选中状态同步
        timeAdapter.setItems(selectedPickUpTime?.durationList ?: mutableListOf())

        updateConfirmButton()
    }

    /**
     * Enabled only when both the day title and the slot description exist; for titles X and Y the
     * label reads "预约 X Y 上门".
     */
    private fun updateConfirmButton() {
        if (selectedPickUpTime?.dayTitle != null && selectedDuration?.durationDesc != null) {
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.text =
                "预约 ${selectedPickUpTime?.dayTitle} ${selectedDuration?.durationDesc} 上门"
        } else {
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.text = "请选择时间"
        }
    }
}
