/*
 * Bottom sheet that embeds the address-list fragment from the mall address service and writes the
 * picked address into the activity-scoped WBSViewModel when it closes. setupContent builds the
 * list parameters from the currently confirmed address id and the view model's skuId, creates the
 * fragment with a callback that receives this dialog, and mounts it. onDismiss then copies
 * selectedAddress into viewModel.confirmAddress, if confirmOnDismiss allows it. setupContent must
 * run before onConfirmClick or onDismiss, because both read the lateinit addressListFragment.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import address.AddressRepository
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.router.service.IMallAddressService
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsAddressListBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import com.torveria.model.AddressSkuInfoModel
import com.torveria.model.UsersAddressModel

/**
 * 修改地址列表弹窗
 */
class WBSAddressListDialog : AsBaseBottomDialog() {

    /**
     * Scoped to the host activity, so the confirmAddress set in onDismiss reaches the other
     * screens that share this view model.
     */
    val viewModel by activityViewModels<WBSViewModel>()

    /**
     * 临时保存的地址，关闭弹窗时赋值给viewModel.confirmAddress
     */
    @JvmField
    var selectedAddress: UsersAddressModel? = null

    @JvmField
    var pendingSelection: Boolean = false

    /**
     * 关闭时是否保存地址. true: 保存地址;  false: 不保存地址
     */
    @JvmField
    var confirmOnDismiss = true

    /**
     * Assigned only in setupContent. Reading it earlier throws, even through the safe casts below.
     */
    lateinit var addressListFragment: BaseFragment

    /**
     * Computed once, on first read, so later changes to confirmAddress do not update it. With no
     * confirmed address it is -1.
     */
    val currentAddressId by lazy {
        viewModel.confirmAddress.value?.userAddressId ?: -1L
    }

    private val draggable = true

    private val fixedHeight = true

    override fun isDraggable(): Boolean {
        return draggable
    }

    override fun hasFixedHeight(): Boolean {
        return fixedHeight
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return DialogWbsAddressListBinding.inflate(inflater, container, true)
    }

    override fun setupContent() {
        setTitleText(getStringRes(2131755237))
        setPositiveButtonText(getStringRes(2131755041))

        val addService: IMallAddressService = MallServices.addressService.value
        addressListFragment = addService.createAddressListFragment(
            UserAddressPageParams(
                pageTitle = getStringRes(2131755237),
                isFloating = true,
                isSelectAddress = true,
                sceneType = 5,
                pageType = 0,
                referrerSource = 1484,
                prePageAddressIdList = listOf(currentAddressId),
                skuInfoList = if (viewModel.skuId == 0L) {
                    null
                } else {
                    mutableListOf(AddressSkuInfoModel(viewModel.skuId))
                },
                // 携带自定义扩展请求key-val
                extraParam = if (currentAddressId == -1L) {
                    null
                } else {
                    mapOf("lastAddressId" to currentAddressId)
                }
            ),
            WBSAddressListCallback(this)
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.contentFrame, addressListFragment)
        transaction.show(addressListFragment)
        // Allows the commit even after state has been saved, at the risk of losing it on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The positive button only refreshes the list, and only when the fragment implements
     * AddressRepository.
     */
    override fun onConfirmClick() {
        (addressListFragment as? AddressRepository)?.refresh()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the fragment is not alive or confirmOnDismiss is false, the selection is dropped and
        // confirmAddress stays unchanged.
        if (isFragmentAlive(this) && confirmOnDismiss) {
            // 关闭时，将临时保存的地址赋值给viewModel.confirmAddress
            var address = selectedAddress
            if (address != null) {
                // The id -1 becomes a fresh model carrying only that id.
                if (address.userAddressId == -1L) {
                    address = UsersAddressModel().apply { userAddressId = -1L }
                } else {
                    // Prefers the fragment's current copy of the address and keeps selectedAddress
                    // when the lookup returns null.
                    val address1 = (addressListFragment as? AddressRepository)?.getAddress(address.userAddressId)
                    if (address1 != null) {
                        address = address1
                    }
                }
                // A null selection leaves confirmAddress untouched.
                viewModel.confirmAddress.value = address
            }
        }
        super.onDismiss(dialog)
    }
}
