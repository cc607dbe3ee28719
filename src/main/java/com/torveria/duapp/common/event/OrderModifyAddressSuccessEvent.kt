/*
 * SCEvent carrying a single non-null sub-order number string.
 */
package com.torveria.duapp.common.event

class OrderModifyAddressSuccessEvent(val subOrderNo: String) : SCEvent()
