/*
 * Empty SCEvent subtype that adds no fields or behavior of its own.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.event

import com.torveria.duapp.common.event.SCEvent

class AutoBillInstallmentSuccessEvent : SCEvent()
