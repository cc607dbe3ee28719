package com.torveria.duapp.modules.du_mall_common.nearby_store.model

/**
 * The divider row that the nearby-store list puts before the first store of another area.
 */
object NearbyStoreOtherAreaDividerModel
