package com.torveria.duapp.modules.du_mall_address.model

/**
 * One row of the address edit form: the config item it shows, keyed by its modularId (the view the
 * activity registered for that id renders it; other ids use the "default_input" view).
 */
data class AddressFormItemModel(
    val configItem: AddressConfigItem,
    val showTopDivider: Boolean = false
) {
    val modularId: String
        get() = configItem.modularId?.takeIf { it in XML_ORDER } ?: DEFAULT_INPUT

    val viewType: Any
        get() = modularId

    companion object {
        private const val DEFAULT_INPUT = "default_input"

        /** The order of the form's modules, as the edit page lays them out. */
        @JvmField
        val XML_ORDER: List<String> = listOf(
            "region",
            "detail_address",
            "recipient_name",
            "mobile",
            "email",
            "zip_code",
            "recommend",
            "receiving_preferences",
            "tags",
            "default_address"
        )

        /** Rows for the config items in XML_ORDER (unknown ids last); the default-address switch gets a divider above it. */
        @JvmStatic
        fun buildFormModels(items: List<AddressConfigItem>): List<AddressFormItemModel> =
            items.sortedWith(ModularIdOrderComparator()).mapIndexed { index, item ->
                AddressFormItemModel(item, showTopDivider = index > 0 && item.modularId == "default_address")
            }
    }
}
