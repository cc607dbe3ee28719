/*
 * Builds the zip-code input row for the address form and records it on the activity as
 * zipCodeItemView. Each time the field loses focus, checkInputZipCode is launched in the
 * activity's lifecycle scope.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView
import com.torveria.duapp.modules.du_mall_address.vm.IAddressInputHandler
import kotlinx.coroutines.launch

class InputItemFactory(private val inputHandler: IAddressInputHandler, private val configProvider: () -> UserAddressConfigModel, private val activity: AddressEditActivityV2) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The argument must be a ViewGroup or the cast throws. It is used only for its context.
        val it = p1 as ViewGroup

        val view = AddressFormInputItemView(it.context, null, 0, inputHandler, configProvider)
        activity.zipCodeItemView = view
        view.setOnFocusLoss {
            activity.lifecycleScope.launch {
                activity.checkInputZipCode()
            }
        }
        return view
    }
}
