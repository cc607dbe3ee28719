package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

/**
 * What a protocol switch change reports: the block's title, its content title and the sku id.
 * ProtocolSwitchTouchListener builds it lazily for BidProtocolControlItemViewV3.changeProtocolState.
 */
class SafeReceiveProtocolCheckBo {
    var blockTitle: String? = null
    var blockContentTitle: String? = null
    var blockItemId: String? = null
}
