/*
 * Builds and fills one list row for an ordinary address. createViewBinding inflates the row layout
 * and looks up each required child view. update then writes an address model into those views and
 * attaches its click handlers. createViewBinding must run before update, because update reads the
 * lateinit binding. Taps on the phone eye, the default area, edit, delete, the row and a long
 * press are all passed to the AddressActionListener given to the constructor, and every one except
 * the row tap and the long press calls trackClick first.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListItemNormalSceneBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.view.AddressIconView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import app.host.HostConfig
import app.address.AddressActionListener

/**
 * 普通地址 item场景
 */
class AlNormalSceneItemView(context: Context, fragment: Fragment, @JvmField val listener: AddressActionListener) :
    AlBaseSceneItemView(context,fragment) {
    /**
     * Assigned only inside createViewBinding once every child has been found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutAddressListItemNormalSceneBinding
    companion object {
        const val sceneType = 0
    }

    /**
     * Either returns a complete binding or throws; it never returns null, despite the nullable
     * return type.
     */
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = layoutInflater.inflate(2131493715, viewGroup, false)
        // id of the first required child view that could not be found
        var missingId = R.id.addressIcon
        // The do-while(false) body runs once. Each break@bind skips the return and falls through
        // to the throw, and missingId still holds the ID of the lookup that failed. For example,
        // if tvAddress is absent, missingId was just set to R.id.tvAddress, so the message names
        // that resource.
        bind@ do {
            val addressIcon = ViewBindings.findChildViewById<AddressIconView>(view, R.id.addressIcon) ?: break@bind
            missingId = R.id.cbDefault
            val cbDefault = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.cbDefault) ?: break@bind
            val layoutRoot = view as ShapeConstraintLayout
            missingId = R.id.flDefaultAddress
            val flDefaultAddress = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flDefaultAddress) ?: break@bind
            missingId = R.id.groupBottom
            val groupBottom = ViewBindings.findChildViewById<Group>(view, R.id.groupBottom) ?: break@bind
            missingId = R.id.ivPhoneEye
            val ivPhoneEye = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivPhoneEye) ?: break@bind
            missingId = R.id.tvAddress
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress) ?: break@bind
            missingId = R.id.tvAddressTip
            val tvAddressTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddressTip) ?: break@bind
            missingId = R.id.tvDefault
            val tvDefault = ViewBindings.findChildViewById<TextView>(view, R.id.tvDefault) ?: break@bind
            missingId = R.id.tvDelete
            val tvDelete = ViewBindings.findChildViewById<TextView>(view, R.id.tvDelete) ?: break@bind
            missingId = R.id.tvEdit
            val tvEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.tvEdit) ?: break@bind
            missingId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName) ?: break@bind
            missingId = R.id.tvPhone
            val tvPhone = ViewBindings.findChildViewById<TextView>(view, R.id.tvPhone) ?: break@bind
            missingId = R.id.vLine
            val vLine = ViewBindings.findChildViewById<View>(view, R.id.vLine) ?: break@bind
            missingId = R.id.vLineRight
            val vLineRight = ViewBindings.findChildViewById<View>(view, R.id.vLineRight) ?: break@bind
            // The root view is passed twice, as the binding root and in the layoutRoot slot,
            // followed by the children in the order they were looked up.
            binding = LayoutAddressListItemNormalSceneBinding(
                layoutRoot, addressIcon, cbDefault, layoutRoot, flDefaultAddress, groupBottom, ivPhoneEye,
                tvAddress, tvAddressTip, tvDefault, tvDelete, tvEdit, tvName, tvPhone, vLine, vLineRight
            )
            return binding
        } while (false)
        // getResourceName turns the numeric ID into a readable resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Each call installs new click handlers whose closures capture the model passed in, so a later
     * update replaces the handlers from earlier data.
     */
    override fun update(newData: AlAddressWidgetModel) {
        val model = newData as AlAddressWidgetModel
        super.update(model)
        val address = model.data
        binding.addressIcon.bindAddress(address)
        binding.tvName.text = address.name ?: ""
        binding.tvName.isEnabled = address.canSelect
        TextViewUtils.markTransForbid(binding.tvName)
        // With showPlainTextMobile false, the stored mobile (or an empty string) is shown. With it
        // true, the decrypted encryptMobile is shown; if decryption yields null, it falls back to
        // mobile and then to an empty string.
        val phoneDisplayText = if (!address.showPlainTextMobile) address.mobile ?: ""  else (AesCipherUtils.decryptString(address.encryptMobile)) ?: (address.mobile ?: "")
        binding.tvPhone.text = phoneDisplayText
        binding.tvPhone.isEnabled = address.canSelect
        // Only selectable addresses get a bold phone number, matching the disabled state set on
        // the name and phone.
        binding.tvPhone .paint.typeface = if(address.canSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT


        val showPlainTextMobileIcon = model.showPlainTextPhoneIcon
        binding.ivPhoneEye.isVisible = showPlainTextMobileIcon
        // The icon URL depends on whether the number is currently shown in plain text. The tap
        // only hands the model to onPlainTextToggle; this view does not change that state itself.
        if (model.showPlainTextPhoneIcon) {
            ViewTouchUtils.setTouchAreaVisible(50, binding.ivPhoneEye, true)
            binding.ivPhoneEye.loadUrl(if (address.showPlainTextMobile) {
                "${HostConfig.getHttpsUrl("cdn")}/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
            }else {
                "${HostConfig.getHttpsUrl("cdn")}/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp"
            }).apply {
                isLeak = true
            }.bindView()

            // Half opacity marks an address that cannot be selected.
            binding.ivPhoneEye.alpha = if(address.canSelect) 1.0f else 0.5f
            binding.ivPhoneEye.setDefaultClickListener {
                trackClick("隐藏", null)
                listener.onPlainTextToggle(model)
            }
        }

        val fullAddress = AddressFormatHelper.buildFullAddress(address)
        binding.tvAddress.text = fullAddress
        setTagText(binding.tvAddress, address.tag)
        binding.tvAddress.isEnabled = address.canSelect

        binding.tvAddressTip.text = address.bottomText ?: ""
        // The tip is hidden when bottomText is null or empty, so no blank line is left under the
        // address.
        binding.tvAddressTip.isVisible = !address.bottomText.isNullOrEmpty()
        TextViewUtils.markTransForbid(binding.tvAddress)

        // A ConstraintLayout Group sets the visibility of all its referenced views at once, so the
        // whole default-address block appears only when showDefaultSelect is true.
        binding.groupBottom.isVisible = model.showDefaultSelect
        // Only isDefault == 1 counts as default; any other value, including 0, leaves the box
        // unselected. This selected state then picks both label strings below.
        binding.cbDefault.isSelected = address.isDefault == 1
        binding.cbDefault.text = context.resources.getString(if (binding.cbDefault.isSelected) 2131757352 else 2131757379)
        binding.tvDefault.text = getStringRes( if (binding.cbDefault.isSelected) 2131756124 else 2131756095)
        ViewTouchUtils.setTouchAreaVisible(80, binding.flDefaultAddress, true)
        binding.flDefaultAddress.setDefaultClickListener {
            // Tapping the default area does nothing when this address is already the default.
            // Otherwise it sends the model and its group position to onSetDefaultClick.
            if (!binding.cbDefault.isSelected) {
                trackClick("默认地址", null)
                val position = getGroupPosition()
                listener.onSetDefaultClick(model,position)
            }
        }

        binding.tvEdit.setDefaultClickListener {
            trackClick("编辑", null)
            getGroupPosition()
            listener.onEditClick(model)
        }
        ViewTouchUtils.setTouchAreaVisible(50, binding.tvDelete, true)
        // After tracking, the model and its group position go to onDeleteClick.
        binding.tvDelete.setDefaultClickListener {
            trackClick("删除", null)
            val position = getGroupPosition()
            listener.onDeleteClick(model,position)
        }
        // A tap on the row outside the child handlers goes to onItemClick with only the model.
        binding.layoutRoot.setDefaultClickListener {
            getGroupPosition()
            listener.onItemClick(model)
        }
        // Long presses are handled by NormalSceneLongClick, which is given this view and the bound
        // address.
        binding.layoutRoot.setOnLongClickListener(NormalSceneLongClick(this,address))
    }
}
