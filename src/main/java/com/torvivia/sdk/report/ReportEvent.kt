/*
 * A parcelable ReportPoint naming an event, its page and an optional block.
 */
package com.torvivia.sdk.report

import kotlinx.parcelize.Parcelize

@Parcelize
class ReportEvent @JvmOverloads constructor(
        val event: String,
        val page: String,
        val block: String? = null
) : ReportPoint()
