package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.address.AddressActionListener
import app.display.ScreenUtils
import app.host.HostConfig
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListItemModifySellerSceneBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.refreshLayout
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.model.UsersAddressModel

/**
 * 改址商家专属场景下的地址列表项视图
 */
class AlModifySellerSceneItemView(
    context: Context,
    fragment: Fragment,
    private val addressActions: AddressActionListener
) : AlBaseSceneItemView(context, fragment) {

    /** View 绑定 */
    internal var vb: LayoutAddressListItemModifySellerSceneBinding? = null

    /** 使用该地址回调 */
    var onUseAddress: ((UsersAddressModel, UserAddressPageParams) -> Unit)? = null

    /**
     * Always inflates with attachToParent false, whatever the caller passes, and keeps the binding
     * in vb for later update calls.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? =
        LayoutAddressListItemModifySellerSceneBinding
            .inflate(inflater, group, false)
            .also { vb = it }

    override fun update(rawModel: AlAddressWidgetModel) {
        // The cast throws on null or any other type, so callers must pass an AlAddressWidgetModel.
        // After it, rawModel is smart-cast, which is what lets the widget fields be read below.
        val model = rawModel as AlAddressWidgetModel

        super.update(model)

        /* ---------------------------------- 设置外层背景 ---------------------------------- */

        vb!!.itemLayout.shapeViewHelper.let {
            // Only the value 1 gets the highlighted stroke and tinted background; every other
            // value, including null, gets the white style.
            if (model.data.isDeWuAddress == 1) {
                it.setNormalStrokeColor(Color.parseColor("#01C2C3"))
                it.attributes.strokeWidth = (ScreenUtils.dpToPx(1)).toFloat()
                it.setNormalBackgroundColor(Color.parseColor("#EFFCFB"))
            } else {
                it.setNormalStrokeColor(Color.parseColor("#FFFFFF"))
                it.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            it.applyBackground()
        }

        // From here on, model is the inner address data. Fields of the widget model are read
        // through rawModel.
        @Suppress("NAME_SHADOWING")
        val model = model.data

        val vb = vb ?: return

        /* --------------------------------- 设置地址图标样式 --------------------------------- */

        vb.addressIcon.bindAddress(model)

        /* --------------------------------- 设置收件人姓名 --------------------------------- */

        vb.tvName.text = model.name.orEmpty()
        vb.tvName.isEnabled = model.canSelect
        TextViewUtils.markTransForbid(vb.tvName)

        /* --------------------------------- 设置收件人电话 --------------------------------- */

        vb.tvPhone.text = when {
            // In plain-text mode the decrypted number wins, then mobile, then an empty string.
            // Otherwise mobile wins over the masked number.
            model.showPlainTextMobile ->
                AesCipherUtils.decryptString(model.encryptMobile) ?: model.mobile ?: ""

            else ->
                model.mobile ?: model.maskMobile ?: ""
        }
        vb.tvPhone.isEnabled = model.canSelect
        vb.tvPhone.paint.typeface = when {
            model.canSelect -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }

        /* --------------------------------- 设置手机号显示隐藏按钮 --------------------------------- */

        vb.ivPhoneEye.isVisible = rawModel.showPlainTextPhoneIcon
        if (rawModel.showPlainTextPhoneIcon) {
            // Enlarges the tap area of the small eye icon by 50.
            ViewTouchUtils.setTouchAreaVisible(50, vb.ivPhoneEye, true)
            vb.ivPhoneEye.loadUrl(
                when {
                    // The icon reflects the current mode, so tapping it lets the listener toggle
                    // between plain and masked display.
                    model.showPlainTextMobile ->
                        HostConfig.getHost("cdn") + "/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
                    else ->
                        HostConfig.getHost("cdn") + "/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp"
                }
            ).apply {
                setAutoPlayAnimations(true)
            }.bindView()

            // Half opacity for unselectable items matches the disabled name, phone and address
            // text.
            vb.ivPhoneEye.alpha = when {
                model.canSelect -> 1f
                else -> 0.5f
            }

            vb.ivPhoneEye.setDefaultClickListener {
                trackClick("隐藏", null)
                addressActions.onPlainTextToggle(rawModel)
            }
        }

        /* --------------------------------- 设置收件地址 --------------------------------- */

        vb.tvAddress.text = AddressFormatHelper.buildFullAddress(model)

        setTagText(vb.tvAddress, model.tag)

        vb.tvAddress.isEnabled = model.canSelect
        TextViewUtils.markTransForbid(vb.tvAddress)

        /* --------------------------------- 设置底部提示文本 --------------------------------- */

        vb.tvAddressTip.text = model.bottomText.orEmpty()
        vb.tvAddressTip.isVisible = model.bottomText.isNullOrEmpty().not()

        /* --------------------------------- 设置“使用”按钮 --------------------------------- */

        val hasButton = rawModel.addressStatusText.isNullOrEmpty() /* 没有地址状态文本，显示“使用”按钮 */
        // hasButton is captured at bind time. When a status text is shown instead, the click does
        // nothing.
        vb.tvUse.setDefaultClickListener {
            // 点击“使用”按钮，回调使用该地址
            if (hasButton) {
                // 解密地址信息
                rawModel.data.mobile = AesCipherUtils.decryptString(rawModel.data.encryptMobile) ?: rawModel.data.mobile
                this@AlModifySellerSceneItemView.onUseAddress?.invoke(rawModel.data, viewModel.pageParams)
            }
        }

        when {
            hasButton -> {
                vb.tvUse.isVisible = true
                vb.tvUse.text = rawModel.data.button ?: getStringRes(2131756123)
                vb.tvUse.setTextColor(ContextCompat.getColor(vb.tvUse.context, 2131099704))

                vb.tvUse.shapeViewHelper.let {
                    it.attributes.strokeWidth = (ScreenUtils.dpToPx(0.5f)).toFloat()
                    it.setNormalStrokeColor(ContextCompat.getColor(vb.tvUse.context, 2131099921))
                    it.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                    it.applyBackground()
                }
            }
            else -> {
                // Here the status text is non-empty, so the view is shown as a status label rather
                // than a button.
                vb.tvUse.isVisible = rawModel.addressStatusText?.isNotEmpty() == true
                vb.tvUse.text = rawModel.addressStatusText
                vb.tvUse.setTextColor(
                    ContextCompat.getColor(
                        vb.tvUse.context,
                        when {
                            rawModel.data.canSelect -> 2131099906
                            else -> 2131099929
                        }
                    )
                )

                vb.tvUse.shapeViewHelper.let {
                    // Clears the outline set in the button branch, so a reused view shown as a
                    // status label keeps no border.
                    it.attributes.strokeWidth = (ScreenUtils.dpToPx(0)).toFloat()
                    it.setNormalStrokeColor(Color.TRANSPARENT)
                    it.applyBackground()
                }
            }
        }

        /* ---------------------------------- 刷新样式 ---------------------------------- */

        vb.ivEdit.refreshLayout()

        /* ---------------------------------- 设置点击监听 ---------------------------------- */

        vb.itemLayout.setDefaultClickListener {
            getGroupPosition()
            addressActions.onItemClick(rawModel)
        }

        // The long-click handler gets the inner address data, not the widget model.
        vb.itemLayout.setOnLongClickListener(ModifySellerLongClick(this, model))
    }
}
