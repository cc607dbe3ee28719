/*
 * Renders the sender, receiver and return address sections of a pick-up appointment from an
 * AppointAddressDTO and forwards taps to listener properties set by the host. createViewBinding
 * must assign binding before update or run touch it. The sender disabled flag and the order
 * numbers come from the view model held by the activity. The return address text has two writers:
 * the DTO on each update, and the view model's backAddress stream, which is subscribed once. Taps
 * on the return row send a click tracking event and run sends an exposure event, both carrying the
 * order numbers as a JSON list.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointAddressViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointAddressDTO
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import callback2.Callback2

class AppointAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Assigned only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutAppointAddressViewBinding

    /**
     * Stays true once set, so repeated updates never add a second backAddress observer.
     */
    private var backAddressObserved = false

    /**
     * 正常地址点击
     */
    var onSenderAddressClickListener: (() -> Unit)? = null

    /**
     * 退货地址点击
     */
    var onBackAddressClickListener: (() -> Unit)? = null

    // shared with the hosting activity
    private val vm: AppointPickUpViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            AppointPickUpViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflation never attaches to parent, whatever attachToParent says; the binding is kept
        // for update and run.
        return LayoutAppointAddressViewBinding.inflate(inflater, parent, false).also {
            this.binding = it
        }
    }

    override fun update(viewObject: Any?) {
        // Unchecked cast: a null or non-DTO viewObject throws here, before super.update runs.
        val model = viewObject as AppointAddressDTO
        super.update(viewObject)
        // A missing model or disabledList counts as enabled; the click lambdas below capture the
        // value read during this update.
        val senderAddressDisabled = vm.model?.disabledList?.senderAddressDisabled ?: false
        /**
         * 寄件地址
         */
        binding.clSender.setDefaultClickListener {
            // Both the row and its container use this guard, so a disabled sender address ignores
            // taps on either.
            if (!senderAddressDisabled) {
                onSenderAddressClickListener?.invoke()
            }
        }
        binding.llSender.setDefaultClickListener {
            if (!senderAddressDisabled) {
                onSenderAddressClickListener?.invoke()
            }
        }
        // With a sender address, the full card shows; without one, only the empty prompt remains
        // and the phone is hidden.
        if (model.senderAddress != null) {
            binding.clSenderDivider.visibility = View.VISIBLE
            binding.clSender.visibility = View.VISIBLE
            binding.tvSenderEmptyAddress.visibility = View.GONE
            binding.tvSenderPhone.visibility = View.VISIBLE
            // These fallbacks apply only when the address exists but its name or detail is null.
            binding.tvSenderName.text = model.senderAddress?.name ?: "添加寄件人地址"
            binding.tvSenderPhone.text = model.senderAddress?.mobile
            binding.tvSenderAddress.text = model.senderAddress?.detail ?: "商品查验鉴别不通过时，将快递到付寄还给您"
            // When disabled, iconFontTextView is hidden and the title switches to the other of two
            // color resources.
            binding.iconFontTextView.visibility =
                if (senderAddressDisabled) View.GONE else View.VISIBLE
            binding.tvSenderTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (senderAddressDisabled) 2131099906 else 2131099888
                )
            )
        } else {
            binding.clSenderDivider.visibility = View.GONE
            binding.clSender.visibility = View.GONE
            binding.tvSenderEmptyAddress.visibility = View.VISIBLE
            binding.tvSenderPhone.visibility = View.GONE
            // Only the name gets fallback text; phone and address text keep whatever an earlier
            // update set.
            binding.tvSenderName.text = "添加寄件人地址"
        }

        /**
         * 收件人地址
         */
        binding.tvReceiverName.text = model.receiverAddress?.name
        // Set on every update; a null receiverAddress clears both texts.
        binding.tvReceiverPhone.text = model.receiverAddress?.mobile
        /**
         * 退货地址
         */
        val hasReturn = model.backAddress != null
        // For example, a present backAddress shows both the divider and the row, and an absent one
        // hides both, so run then sends no exposure event.
        binding.tvReturnAddress.text = model.backAddress?.detail
        binding.clReturnDivider.visibility =
            if (hasReturn) View.VISIBLE else View.GONE
        binding.clReturn.visibility =
            if (hasReturn) View.VISIBLE else View.GONE

        // The first update registers this observer, and later backAddress values replace the detail
        // text set above.
        if (!backAddressObserved) {
            backAddressObserved = true
            // The observer is tied to the lifecycle owner found for this view.
            vm.backAddress.observeSafely(ViewLifecycleHelper.lifecycleOwnerOf(this)) {
                binding.tvReturnAddress.text = it
            }
        }
        // Reassigned on every update, replacing the previous listener; the host callback runs
        // before tracking.
        binding.clReturn.setDefaultClickListener {
            onBackAddressClickListener?.invoke()
            val jsonList =
                vm.orderNoList.map {
                    mapOf(
                        "order_id" to it
                    )
                }
            SensorTracker.track(
                "trade_common_click",
                "1224",
                "3340",
                mutableMapOf(
                    "order_id_list" to (GsonHelper.toJson(
                        jsonList
                    ) ?: "")
                )
            )
        }
    }

    override fun run() {
        // Relies on the visibility that update last set from backAddress.
        if(binding.clReturn.visibility == View.VISIBLE){
            val jsonList =
                vm.orderNoList.map {
                    mapOf(
                        "order_id" to it
                    )
                }
            // Same payload as the click event, under the exposure event name.
            SensorTracker.track(
                "trade_common_exposure",
                "1224",
                "3340",
                mutableMapOf(
                    "order_id_list" to (GsonHelper.toJson(
                        jsonList
                    ) ?: "")
                )
            )
        }

    }


}
