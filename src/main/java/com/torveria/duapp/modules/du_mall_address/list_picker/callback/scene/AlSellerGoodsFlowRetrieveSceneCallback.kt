package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlModifySellerSceneItemView
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_common.router.MallServices

/**
 * Scene 6: the seller's goods-flow retrieve. Same rows and item view as the retrieve-order scene;
 * choosing an address opens the goods-flow retrieve confirmation (IMallDepositService.editDepositAddress).
 */
class AlSellerGoodsFlowRetrieveSceneCallback(fragment: AddressListFragment) :
    AlBaseSceneCallback(fragment) {
    override fun renderList(model: UsersAddressListModel) {}

    override fun buildItems(model: UsersAddressListModel): ArrayList<AlAddressWidgetModel> {
        // A null list gives no rows. The third argument is true only for a non-empty
        // encryptMobile.
        return (model.list.orEmpty()).map {
            AlAddressWidgetModel(
                it,
                viewModel.pageParams.showDefaultSelect,
                !it.encryptMobile.isNullOrEmpty(),
                it.desc
            )
        }.let {
            ArrayList(it)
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
                // params may be null, and then a null retrieveOrderNo is passed on.
                // The goods-flow retrieve (scene 6) confirms the address with the return's serial
                // number and its list of goods-flow numbers.
                onUseAddress = { model, params ->
                    MallServices.depositService.value.editDepositAddress(
                        requireActivity(),
                        params?.serialNumber,
                        params?.bizNoList,
                        model
                    )
                }
            }
        }
    }
}
