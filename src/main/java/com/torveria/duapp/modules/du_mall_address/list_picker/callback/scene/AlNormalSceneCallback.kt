package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import app.address.AddressActionListener
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlNormalSceneItemView
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel

/**
 * The address list of the address manager/picker (scene 0 and any unlisted scene): each address with default, edit and delete.
 * The rows are the user's addresses as AlAddressWidgetModel (the phone eye shows when an
 * encrypted number is there); the item actions go to AlBaseSceneCallback. In select mode a row's
 * tap also picks it (onSelectClick: the page returns it as result 125, as the address manager did).
 */
class AlNormalSceneCallback(fragment: AddressListFragment) : AlBaseSceneCallback(fragment) {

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
            AlNormalSceneItemView(it.context, fragment, object : AddressActionListener by this {
                override fun onItemClick(model: AlAddressWidgetModel) {
                    this@AlNormalSceneCallback.onItemClick(model)
                    onSelectClick(model)
                }
            })
        }
    }
}
