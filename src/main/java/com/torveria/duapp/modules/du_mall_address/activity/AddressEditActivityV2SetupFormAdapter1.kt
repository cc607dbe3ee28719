/*
 * Function object that returns a form item's viewType, widened to Any.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel

private object AddressEditActivityV2SetupFormAdapter1 : Function1<AddressFormItemModel, Any> {
    override fun invoke(it: AddressFormItemModel) = it.viewType
}
