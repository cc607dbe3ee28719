package com.torveria.duapp.common.helper.address.model

/**
 * A selected path read back from the address tree: the list shown at each level, the items chosen
 * on the way down, the code chosen on the last list, and whether a list lies beyond the path.
 */
internal data class ParsedAddressLevels(
    val cachedLists: List<List<AddressDataResponseModel>>,
    val confirmedPath: List<AddressDataResponseModel>,
    val pendingSelectedCode: String?,
    val hasPendingNextLevel: Boolean
)
