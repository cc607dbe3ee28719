/*
 * Holds the optional inbound and outbound warehouse zone names, both null unless supplied.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositTransferParkModel(
        val inboundWarehouseZoneName: String?=null,
        val outboundWarehouseZoneName: String?=null,
) {
}
