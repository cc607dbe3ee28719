/*
 * SCEvent pairing a SPU id with an appointment purchase number and status.
 */
package com.torveria.duapp.common.event

class MallAppointmentStatusEvent(val spuId: Long, val appointmentPurchaseNo: String, val appointStatus: Boolean) : SCEvent()
