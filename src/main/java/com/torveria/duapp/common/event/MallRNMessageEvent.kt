/*
 * SCEvent with eight nullable string fields, all defaulting to null, so receivers must handle any
 * unset field.
 */
package com.torveria.duapp.common.event

class MallRNMessageEvent(
    val id: String? = null,
    val message: String? = null,
    val uniqueId: String? = null,
    val uniqueCode: String? = null,
    val bizNo: String? = null,
    val warehouseZoneCode: String? = null,
    val pageSource: String? = null,
    val data : String? = null
) : SCEvent()
