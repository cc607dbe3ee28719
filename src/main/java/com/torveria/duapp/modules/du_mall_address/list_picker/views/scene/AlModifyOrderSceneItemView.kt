/*
 * Binds one saved-address row in the modify-order address list: name, phone, an optional
 * reveal-phone icon, full address with tag, an optional tip, an edit icon and a use button.
 * Tapping use, when allowed, asks the order service to change the sub-order's address. When the
 * service calls back, the view posts a success event, sets RESULT_OK and finishes the activity.
 * Toggle, edit and row taps go to the AddressActionListener, and long presses go to
 * ModifyOrderLongClick. createViewBinding must run before update, because update reads binding.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import app.address.AddressActionListener
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.event.OrderModifyAddressSuccessEvent
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListItemModifyOrderSceneBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import app.display.ScreenUtils
import events.EventDispatcher
import app.host.HostConfig

class AlModifyOrderSceneItemView(
    context: Context,
    fragment: Fragment,
    val listener: AddressActionListener
) : AlBaseSceneItemView(context, fragment) {

    /**
     * This is assigned only in createViewBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutAddressListItemModifyOrderSceneBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
    ): ViewBinding? {
        // The attach argument is ignored, and the layout is always inflated unattached.
        binding = LayoutAddressListItemModifyOrderSceneBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun update(model: AlAddressWidgetModel) {
        model as AlAddressWidgetModel
        super.update(model)
        val data = model.data
        binding.addressIcon.bindAddress(data)
        binding.tvName.text = data.name ?: ""
        binding.tvName.isEnabled = data.canSelect
        TextViewUtils.markTransForbid(binding.tvName)
        // With plain text on, the encrypted mobile is decrypted. If that gives null, the mobile
        // field is used, and if that is null too, an empty string. With plain text off, the mobile
        // field is shown as it is.
        val mobile = if (data.showPlainTextMobile) {
            AesCipherUtils.decryptString(data.encryptMobile) ?: (data.mobile ?: "")
        } else {
            data.mobile ?: ""
        }
        binding.tvPhone.text = mobile
        binding.tvPhone.isEnabled = data.canSelect
        // Selectable rows draw the phone in bold, and the others in the default weight.
        binding.tvPhone.paint.typeface = if (data.canSelect) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        binding.ivPhoneEye.isVisible = model.showPlainTextPhoneIcon
        if (model.showPlainTextPhoneIcon) {
            ViewTouchUtils.setTouchAreaVisible(50, binding.ivPhoneEye, true)
            // The image depends on the current showPlainTextMobile. It changes only when update
            // runs again with the new state.
            binding.ivPhoneEye.loadUrl(
                if (data.showPlainTextMobile) {
                    "${HostConfig.getHost("cdn")}/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
                } else {
                    "${HostConfig.getHost("cdn")}/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp"
                }
            ).apply { autoPlay = true }.bindView()
            // Rows that cannot be selected show the icon at half opacity, but it stays clickable.
            binding.ivPhoneEye.alpha = if (data.canSelect) 1f else 0.5f
            binding.ivPhoneEye.setDefaultClickListener {
                trackClick("隐藏", null)
                listener.onPlainTextToggle(model)
            }
        }

        binding.tvAddress.text = AddressFormatHelper.buildFullAddress(data)
        setTagText(binding.tvAddress, data.tag)
        binding.tvAddress.isEnabled = data.canSelect
        TextViewUtils.markTransForbid(binding.tvAddress)

        val bottomText = data.bottomText
        binding.tvAddressTip.text = bottomText ?: ""
        binding.tvAddressTip.isVisible = !bottomText.isNullOrEmpty()

        // Use is allowed only for a selectable address with no status text. For example, canSelect
        // true with empty status gives true. canSelect true with status text gives false, and the
        // button then shows that text.
        val canUseAddress = model.data.canSelect && model.addressStatusText.isNullOrEmpty()
        binding.tvUse.setDefaultClickListener {
            // The flag is computed once per bind and captured by the handler. When it is false, a
            // tap does nothing.
            if (canUseAddress) {
                val reason = model.data.canNotSelectReason
                // A non-empty canNotSelectReason shows a toast instead of modifying the address.
                if (!reason.isNullOrEmpty()) {
                    ToastUtils.showToast(reason)
                } else {
                    // Tracking runs before the Activity check. A context that is not an Activity
                    // still logs the click but changes nothing.
                    trackClick(binding.tvUse.text.toString(), null)
                    (context as? Activity)?.let { activity ->
                        MallServices.orderService.value.modifyAddress(
                            viewModel.pageParams.subOrderNo,
                            model.data
                        ) {
                            // The event carries the sub-order number, or an empty string when it
                            // is null.
                            EventDispatcher.getInstance().post(
                                OrderModifyAddressSuccessEvent(
                                    viewModel.pageParams.subOrderNo ?: ""
                                )
                            )
                            // The result is set before finish so that it is delivered to the
                            // caller.
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }
            }
        }

        // The button is hidden only when neither case holds. For example, canSelect false with
        // empty status gives false || false, so it is hidden.
        binding.tvUse.isVisible = canUseAddress || model.addressStatusText.isNullOrEmpty().not()
        // Both branches rewrite the text, colour and stroke, so a reused row does not keep the
        // other state's style.
        if (canUseAddress) {
            binding.tvUse.text = getStringRes(2131756123)
            binding.tvUse.setTextColor(ContextCompat.getColor(binding.tvUse.context, 2131099704))
            val shapeViewHelper = binding.tvUse.shapeViewHelper
            shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
            shapeViewHelper.setNormalStrokeColor(ContextCompat.getColor(binding.tvUse.context, 2131099921))
            shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            shapeViewHelper.applyBackground()
        } else {
            binding.tvUse.text = model.addressStatusText
            // This branch covers both selectable rows with status text and rows that cannot be
            // selected, so the colour follows canSelect alone.
            binding.tvUse.setTextColor(
                ContextCompat.getColor(
                    binding.tvUse.context,
                    if (model.data.canSelect) 2131099906 else 2131099929
                )
            )
            // 清除描边
            val shapeViewHelper = binding.tvUse.shapeViewHelper
            // A zero width and colour 0 remove the border the other branch draws. The corner
            // radius is left unchanged.
            shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0f).toFloat()
            shapeViewHelper.setNormalStrokeColor(0)
            shapeViewHelper.applyBackground()
        }

        // The edit icon's touch area is enlarged by 10dp.
        ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(10f), binding.ivEdit, true)
        binding.ivEdit.setDefaultClickListener {
            trackClick("编辑", null)
            getGroupPosition()
            listener.onEditClick(model)
        }

        // The row tap goes to onItemClick whatever canSelect is, and the listener receives the
        // whole model.
        binding.itemLayout.setDefaultClickListener {
            getGroupPosition()
            listener.onItemClick(model)
        }
        binding.itemLayout.setOnLongClickListener(ModifyOrderLongClick(this, data))
    }

    companion object {
        const val SCENE_TYPE = 0
    }
}
