/*
 * Supplies the address-list screen's behaviour for the deposit "change address" scene. buildItems
 * turns each listed address into an AlAddressWidgetModel, and renderList adds nothing.
 * registerViews binds those models to AlModifySellerSceneItemView rows. When the user picks an
 * address on a row, the choice goes to changeDepositAddress along with the page parameters. Once
 * that service calls back, the result is handed to the calling activity under "data" with
 * RESULT_OK, and the activity is finished.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlModifySellerSceneItemView
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_common.router.MallServices

class AlSellerModifySceneCallback(fragment: AddressListFragment) :
    AlBaseSceneCallback(fragment) {

    /**
     * Left empty because every row on screen comes from buildItems and the view registered below.
     */
    override fun renderList(model: UsersAddressListModel) {}

    override fun buildItems(model: UsersAddressListModel): ArrayList<AlAddressWidgetModel> {
        // A null list yields an empty ArrayList, never null. The third argument is true only when
        // encryptMobile has at least one character, so null or "" gives false.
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
        // The trailing lambda builds a new item view for each AlAddressWidgetModel row, giving it
        // the fragment and this callback.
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
                // The row's second argument is unused here. A missing bizType, subOrderNo,
                // expressNo or tip text is sent as an empty string.
                onUseAddress = { model, _ ->
                    MallServices.depositService.value.changeDepositAddress(
                        requireActivity(),
                        viewModel.pageParams.bizType.orEmpty(),
                        viewModel.pageParams.subOrderNo.orEmpty(),
                        viewModel.pageParams.expressNo.orEmpty(),
                        model,
                        viewModel.addressListLiveData.value?.addressTipTextResponse.orEmpty()
                    ) { result ->
                        fragment.activity!!.setResult(Activity.RESULT_OK, Intent().also {
                            it.putExtra("data", result)
                        })
                        // The !! throws if the fragment has been detached by the time the service
                        // calls back.
                        val activity = fragment.activity!!
                        // onPreFinish receives the activity and a name for this call site before
                        // finish runs.
                        ActivityAop.onPreFinish(
                            activity,
                            "com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlSellerModifySceneCallback\$registerViews\$1\$1\$1\$1",
                            "invoke"
                        )
                        activity.finish()
                    }
                }
            }
        }
    }
}
