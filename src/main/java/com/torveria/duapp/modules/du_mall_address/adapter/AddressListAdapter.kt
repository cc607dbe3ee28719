/*
 * Shows a user's shipping addresses in a RecyclerView and picks one of two row layouts for each
 * entry from its isDeWuAddress flag. Standard rows show the name, a phone number that can be
 * revealed, the joined address with an optional tag image, and controls for set-default, edit and
 * delete. These controls report through actionListener with codes 3, 1 and 2, and row taps report
 * through selectListener. Click and exposure events are tracked only when the context is an
 * AddressManageActivity. The phone toggle changes showPlainTextMobile on the model itself and then
 * rebinds every row.
 */
package com.torveria.duapp.modules.du_mall_address.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_address.activity.AddressManageActivity
import com.torveria.duapp.modules.du_mall_address.databinding.ItemDewuShippingAddressBinding
import com.torveria.duapp.modules.du_mall_address.databinding.ItemShippingAddressBinding
import com.torveria.duapp.modules.du_mall_address.list_picker.views.AlAddressTagView
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.model.UsersAddressModel
import app.display.ScreenUtils
import app.host.HostConfig
import tracking.AddressTrackHelper

/**
 * showActions shows or hides the bottom action group of standard rows, and isManageMode switches
 * which icon each row shows. context is used for the delete dialog and, when it is an
 * AddressManageActivity, for tracking.
 */
class AddressListAdapter(
    val context: Context,
    val showActions: Boolean,
    val isManageMode: Boolean
) : DuDelegateInnerAdapter<UsersAddressModel>() {

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_DEWU_ADDRESS = 1

        /**
         * Joins province, city, district, street and newAddress with no separator, and treats each
         * null part as empty. For example, province "A", city null and district "C" give "AC".
         */
        fun formatAddress(addr: UsersAddressModel): String {
            return "${addr.province ?: ""}${addr.city ?: ""}${addr.district ?: ""}${addr.street ?: ""}${addr.newAddress ?: ""}"
        }

        /**
         * Does nothing unless the adapter's context is an AddressManageActivity. In that case the
         * click is sent with the fixed value 1, and a null orderNo is sent as an empty string.
         */
        fun trackAddressClick(
            adapter: AddressListAdapter,
            elementName: String,
            resId: String,
            resTitle: String,
            index: Int
        ) {
            (adapter.context as? AddressManageActivity)?.let { activity ->
                AddressTrackHelper.trackClick(
                    resId,
                    resTitle,
                    index,
                    activity.getTitle(),
                    elementName,
                    activity.referrerSource,
                    1,
                    activity.orderNo ?: ""
                )
            }
        }
    }

    interface OnAddressSelectListener {
        fun onAddressSelected(address: UsersAddressModel)
    }

    /**
     * Receives the edit, delete and set-default requests from standard rows, together with the
     * bound position and model.
     */
    interface OnAddressActionListener {
        // action: 1 = edit, 2 = delete, 3 = set as default
        fun onAddressAction(action: Int, position: Int, address: UsersAddressModel)
    }

    /**
     * While these listeners are null, clicks are still tracked, but no callback runs.
     */
    var selectListener: OnAddressSelectListener? = null
    var actionListener: OnAddressActionListener? = null

    /**
     * When false, the phone eye icon is hidden and gets no click listener, so the plain-text state
     * cannot be changed from the row.
     */
    @JvmField var showPhoneToggle: Boolean = true

    override fun getItemCount(): Int = items.size

    /**
     * A position outside the list falls back to the standard layout. Only an isDeWuAddress value
     * of exactly 1 selects the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        val addr = items.getOrNull(position) ?: return TYPE_DEFAULT
        return if (addr.isDeWuAddress == 1) TYPE_DEWU_ADDRESS else TYPE_DEFAULT
    }

    /**
     * Any viewType other than TYPE_DEWU_ADDRESS gets the standard row.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<UsersAddressModel> {
        return if (viewType == TYPE_DEWU_ADDRESS) {
            val binding = ItemDewuShippingAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DeWuAddressViewHolder(binding)
        } else {
            val binding = ItemShippingAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddressViewHolder(binding)
        }
    }

    /**
     * Expects a non-null model, because the cast is not checked. The position is reported as a
     * 1-based index, so the first row is sent as 1.
     */
    override fun onItemExposed(position: Int, baseModel: UsersAddressModel?) {
        val address = baseModel as UsersAddressModel
        (context as? AddressManageActivity)?.let { activity ->
            AddressTrackHelper.trackExposure(
                address.userAddressId,
                formatAddress(address),
                position + 1,
                activity.title,
                "默认地址/删除/编辑",
                address.isDefault,
                null,
                activity.referrerSource,
                1,
                activity.orderNo ?: ""
            )
        }
    }

    inner class AddressViewHolder(
        val binding: ItemShippingAddressBinding
    ) : DuViewHolder<UsersAddressModel>(binding.root) {

        /**
         * Reads the entry from items at this position rather than from baseModel. Every click
         * lambda below captures this item and position.
         */
        override fun bind(position: Int, baseModel: UsersAddressModel) {
            val item = items[position]

            val adapter = this@AddressListAdapter
            // In manage mode the default label replaces the address icon; otherwise the address
            // icon is shown.
            binding.addressIcon.visibility = if (adapter.isManageMode) View.GONE else View.VISIBLE
            binding.defaultIcon.visibility = if (adapter.isManageMode) View.VISIBLE else View.GONE
            binding.groupBottom.visibility = if (adapter.showActions) View.VISIBLE else View.GONE
            // The label text and its selected state both follow whether isDefault equals 1.
            binding.defaultIcon.setText(
                if (item.isDefault == 1) {
                    2131757352
                } else {
                    2131757379
                }
            )
            binding.defaultIcon.isSelected = item.isDefault == 1

            binding.addressIcon.bindAddress(item)

            val name = item.name ?: ""
            binding.tvName.text = name

            // When plain text is requested, encryptMobile is decrypted. A null result falls back
            // to mobile, and then to an empty string.
            val mobile = if (item.showPlainTextMobile) {
                AesCipherUtils.decryptString(item.encryptMobile) ?: item.mobile ?: ""
            } else {
                item.mobile ?: ""
            }
            binding.tvPhone.text = mobile

            val address = "${item.province ?: ""}${item.city ?: ""}${item.district ?: ""}${item.street ?: ""}${item.newAddress ?: ""}"
            binding.tvAddress.text = address
            // A non-empty tag is drawn into a tag view and turned into a snapshot drawable. It is
            // then put before the address as an image span raised by 0.8dp, followed by a 4dp gap.
            item.tag?.let { tag ->
                if (tag.isNotEmpty()) {
                    val tagView = AlAddressTagView(itemView.context)
                    tagView.setText(tag)
                    val drawable = AlAddressTagView.createSnapshotDrawable(tagView)
                    val spannable = SpannableStringBuilder()
                    spannable.appendDrawableSpan(drawable = drawable, top = ScreenUtils.dpToPx(-0.8f))
                    spannable.appendSpacingSpan(ScreenUtils.dpToPx(4f))
                    spannable.append(binding.tvAddress.text)
                    binding.tvAddress.text = spannable
                }
            }

            val bottomText = item.bottomText ?: ""
            binding.tvAddressTip.text = bottomText
            // The tip is hidden when bottomText is null or empty.
            binding.tvAddressTip.visibility = if (item.bottomText.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The checkbox selection mirrors isDefault. Its text and the tvDefault text are then
            // chosen from that selection state.
            val isSelected = item.isDefault == 1
            binding.cbDefault.isSelected = isSelected
            binding.cbDefault.text = itemView.context.resources.getString(
                if (binding.cbDefault.isSelected) 2131757352 else 2131757379
            )
            binding.tvDefault.text =
                getStringRes(if (binding.cbDefault.isSelected) 2131756124 else 2131756095)
            binding.flDefaultAddress.apply {
                ViewTouchUtils.expandTouchArea(80, this)
                setDefaultClickListener {
                    // Tapping an address that is already the default does nothing. Otherwise the
                    // click is tracked and action 3 is requested.
                    if (!binding.cbDefault.isSelected) {
                        trackAddressClick(
                            adapter,
                            "默认地址",
                            item.userAddressId.toString(),
                            formatAddress(item),
                            position + 1
                        )
                        adapter.actionListener?.onAddressAction(3, position, item)
                    }
                }
            }
            // Edit clicks are tracked and then request action 1 straight away, without
            // confirmation.
            binding.tvEdit.apply {
                setDefaultClickListener {
                    trackAddressClick(
                        adapter,
                        "编辑",
                        item.userAddressId.toString(),
                        formatAddress(item),
                        position + 1
                    )
                    adapter.actionListener?.onAddressAction(1, position, item)
                }
            }

            // Delete clicks are tracked first. Action 2 is sent only from the positive button of
            // the confirmation dialog, and the negative button has no callback.
            binding.tvDelete.apply {
                ViewTouchUtils.expandTouchArea(50, this)
                setDefaultClickListener {
                    trackAddressClick(
                        adapter,
                        "删除",
                        item.userAddressId.toString(),
                        formatAddress(item),
                        position + 1
                    )
                    val dialog = MallDialogBasicModel(
                        title = getStringRes(2131756118),
                        positiveContent = getStringRes(2131756110),
                        positiveCallback = { _, _ ->
                            adapter.actionListener?.onAddressAction(2, position, item)
                        },
                        negativeContent = getStringRes(2131756101),
                    )
                    MallDialogFactory.createDialogWithTag(adapter.context, dialog)
                }
            }
            // A tap selects the address only when canSelect is true. The long press is handled by
            // AddressCopyLongClickListener, which is given this holder and the item.
            binding.content.apply {
                setDefaultClickListener {
                    if (item.canSelect) {
                        adapter.selectListener?.onAddressSelected(item)
                    }
                }
                setOnLongClickListener(AddressCopyLongClickListener(this@AddressViewHolder, item))
            }
            val showEye = if (adapter.showPhoneToggle) View.VISIBLE else View.GONE
            binding.ivPhoneEye.visibility = showEye
            if (adapter.showPhoneToggle) {
                binding.ivPhoneEye.apply {
                    ViewTouchUtils.expandTouchArea(50, this)
                    // The icon URL follows the current plain-text state, so after a toggle the
                    // rebind loads the other image.
                    val showUrl = if (item.showPlainTextMobile) {
                        HostConfig.getHttpsUrl("cdn") + "/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
                    } else {
                        HostConfig.getHttpsUrl("cdn") + "/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp"
                    }
                    val options = loadUrl(showUrl)
                    options.isLeak = true
                    options.bindView()
                    setDefaultClickListener {
                        trackAddressClick(
                            adapter,
                            "隐藏",
                            item.userAddressId.toString(),
                            formatAddress(item),
                            position + 1
                        )
                        // The flag is stored on the model, so it survives rebinds of this entry.
                        // notifyDataSetChanged rebinds every row, which refreshes the phone text
                        // and the eye icon together.
                        item.showPlainTextMobile = !item.showPlainTextMobile
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // The enabled state of the name, phone and address views mirrors canSelect, the same
            // flag that decides whether a tap selects the row.
            if (item.canSelect) {
                binding.tvAddress.isEnabled = true
                binding.tvName.isEnabled = true
                binding.tvPhone.isEnabled = true
            } else {
                binding.tvAddress.isEnabled = false
                binding.tvName.isEnabled = false
                binding.tvPhone.isEnabled = false
            }
        }
    }

    /**
     * Binds a simpler row: it has no edit, delete or default actions, no phone decryption, no tag
     * and no click tracking.
     */
    inner class DeWuAddressViewHolder(
        val binding: ItemDewuShippingAddressBinding
    ) : DuViewHolder<UsersAddressModel>(binding.root) {

        override fun bind(position: Int, baseModel: UsersAddressModel) {
            // Unlike the standard row, this holder reads from the baseModel passed in, not from
            // items.
            val item = baseModel as UsersAddressModel

            binding.tvDeWuName.text = item.name ?: ""
            binding.tvDeWuPhone.text = item.mobile ?: ""
            val fullAddress = "${item.province ?: ""}${item.city ?: ""}${item.district ?: ""}${item.street ?: ""}${item.newAddress ?: ""}"
            binding.tvDeWuAddress.text = fullAddress

            val isManageMode = this@AddressListAdapter.isManageMode
            binding.addressDeWuIcon.visibility = if (isManageMode) View.GONE else View.VISIBLE
            binding.defaultDeWuIcon.visibility = if (isManageMode) View.VISIBLE else View.GONE

            // The address icon and the default label are switched by manage mode in the same way
            // as in the standard row.
            binding.addressDeWuIcon.bindAddress(item)
            binding.defaultDeWuIcon.setText(
                if (item.isDefault == 1) {
                    2131757352
                } else {
                    2131757379
                }
            )
            binding.defaultDeWuIcon.isSelected = item.isDefault == 1

            binding.content.apply {
                setDefaultClickListener {
                    // This tap selects without checking canSelect.
                    selectListener?.onAddressSelected(item)
                }
                // The long press is handled by DeWuAddressCopyLongClickListener, which is given
                // this holder and the item.
                setOnLongClickListener(DeWuAddressCopyLongClickListener(this@DeWuAddressViewHolder, item))
            }
        }
    }
}
