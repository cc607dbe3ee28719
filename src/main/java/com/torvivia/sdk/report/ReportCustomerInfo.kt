/*
 * A ReportPoint subtype with no fields of its own, emitted for customer tracking.
 */
package com.torvivia.sdk.report

import kotlinx.parcelize.Parcelize

@Parcelize
class ReportCustomerInfo : ReportPoint()
