package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlConfirmOrderItemView
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel

/**
 * The floating address picker of the order confirm page (scene 5): each address with its check box.
 * The rows are the user's addresses as AlAddressWidgetModel (the phone eye shows when an
 * encrypted number is there); the item actions go to AlBaseSceneCallback.
 */
class AlFloatConfirmOrderSceneCallback(fragment: AddressListFragment) : AlBaseSceneCallback(fragment) {

    override fun renderList(data: UsersAddressListModel) {}

    override fun buildItems(data: UsersAddressListModel): List<Any> =
        data.list.orEmpty().map {
            AlAddressWidgetModel(
                it,
                viewModel.pageParams.showDefaultSelect,
                !it.encryptMobile.isNullOrEmpty(),
                it.desc
            )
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
            AlConfirmOrderItemView(it.context, fragment, this)
        }
    }
}
