package com.torveria.duapp.modules.du_mall_address.model

import kotlin.comparisons.compareValues

/**
 * Orders config items by the position of their modularId in [AddressFormItemModel.XML_ORDER];
 * unknown ids go last.
 */
class ModularIdOrderComparator : Comparator<AddressConfigItem> {
    override fun compare(first: AddressConfigItem, second: AddressConfigItem): Int {
        return compareValues(
            AddressFormItemModel.XML_ORDER.indexOf(first.modularId).let {
                // indexOf gives -1 for an id not in XML_ORDER; mapping it to Int.MAX_VALUE sorts
                // unknown ids after every known one, and they tie with each other.
                if (it < 0) Int.MAX_VALUE else it
            },
            AddressFormItemModel.XML_ORDER.indexOf(second.modularId).let {
                if (it < 0) Int.MAX_VALUE else it
            })
    }

}
