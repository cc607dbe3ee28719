package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlModifySellerSceneItemView
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel

/**
 * Scene 3: picking where an MFS retrieve goes (DepositMFSRetrieveTypeView). The warehouse address
 * handed in as pageParams.deWuAddress stands among the user's addresses, right after the default
 * one (at the top when there is none), as the address manager lists it. The rows are the merchant
 * scenes' ones (the only rows that mark the warehouse address); a row's "use" button picks it, and the
 * caller (MFSConfirmRetrieveActivity, request 123) reads the pick as RESULT_OK with "addressModel".
 */
class AlMFSRetrieveSceneCallback(fragment: AddressListFragment) : AlBaseSceneCallback(fragment) {

    override fun renderList(data: UsersAddressListModel) {}

    override fun buildItems(data: UsersAddressListModel): List<Any> {
        val addresses = data.list.orEmpty().toMutableList()
        viewModel.pageParams.deWuAddress?.let { deWuAddress ->
            addresses.add(addresses.indexOfFirst { it.isDefault == 1 } + 1, deWuAddress)
        }
        return addresses.map {
            AlAddressWidgetModel(
                it,
                viewModel.pageParams.showDefaultSelect,
                !it.encryptMobile.isNullOrEmpty(),
                it.desc
            )
        }
    }

    override fun registerViews(adapter: NormalModuleAdapter) {
        adapter.delegate.registerView(
            AlAddressWidgetModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            AlModifySellerSceneItemView(it.context, fragment, this).apply {
                onUseAddress = { model, _ ->
                    fragment.activity?.run {
                        setResult(Activity.RESULT_OK, Intent().putExtra("addressModel", model))
                        finish()
                    }
                }
            }
        }
    }
}
