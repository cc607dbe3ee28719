/*
 * SCEvent with a nullable integer type that defaults to null.
 */
package com.torveria.duapp.common.event

class NewUserReceiveCouponEvent(val type: Int? = null) : SCEvent()
