/*
 * Shows the receiving address for a retrieval and lets the user pick a different one. Tapping
 * anywhere on the view opens the shipping-address page in selection mode. It passes along the
 * warehouse address from the confirm model and waits for a result under request code 123.
 * bindReceiveAddress fills in the address fields and writes the retrieve type into the inherited
 * viewModel. onCreate wires the observers, so nothing updates until the base lifecycle has called
 * it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveTypeBinding
import com.torveria.duapp.modules.depositv2.module.recaption.model.AddressRetrieveModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveConfirmModel

class DepositMFSRetrieveTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultFlag
) : DepositMFSRetrieveBaseView(context, attrs, defStyle) {

    companion object {
        const val defaultFlag = 0
    }

    private val retrieveTypeBinding = LayoutMfsRetrieveTypeBinding.inflate(
        LayoutInflater.from(context), this, false
    ).apply {
        // The listener is on the whole view, not on a child of the binding, so a tap anywhere on
        // the module opens the address picker.
        this@DepositMFSRetrieveTypeView.setDefaultClickListener {
            //去看看地址
            (context as Activity?)?.also {
                // Navigation with a request code starts the page for a result, so the chosen
                // address comes back to this Activity under 123.
                ARouter.getInstance()
                        .build("/account/ShippingAddressPageV2")
                        .withBoolean("isSelectAddress", true)
                        .withBoolean("showDefaultSelect", true)
                        .withBoolean("showSelectIcon", false)
                        .withInt("sceneType", 3)
                        .withParcelable("deWuAddress", viewModel.confirmModel.value?.extendsInfo?.mfsWarehouseAddress?.apply { isDeWuAddress = true }?.toCommonAddress())
                        .navigation(it, 123)
            }
        }
    }

    init {
        addView(retrieveTypeBinding.root)
    }

    fun bindReceiveAddress(info: AddressRetrieveModel, useDefault: Boolean = true) {
        retrieveTypeBinding.apply {
            tvName.text = info.name
            tvPhone.text = info.mobile
            // Missing parts become empty, with no separators: province "A", city null and street
            // "C" give "AC".
            tvAddress.text =
                "${info.province.orEmpty()}${info.city.orEmpty()}${info.district.orEmpty()}${info.street.orEmpty()}${info.newAddress.orEmpty()}"
        }
        viewModel.currentRetrieveType.value = if (info.isDeWuAddress) "RETRIEVE_TO_DEWU" else "RETRIEVE_TO_USER"
        // The confirmModel observer passes false, so data coming from the server only refreshes
        // the display and type, without calling switchRetrieveType.
        if (useDefault) {
            viewModel.switchRetrieveType(addressId = info.userAddressId)
        }
    }

    //模块加载
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.confirmModel.observe(owner, Observer<BatchRetrieveConfirmModel> { confirmModel ->
            confirmModel.receiveAddress?.also { bindReceiveAddress(it, false) }
        })
        viewModel.addressCheckTips.observe(owner, Observer<String?> {
            retrieveTypeBinding.tvHint.apply {
                text = it
                // A null or empty tip hides the hint row entirely.
                visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
    }
}
