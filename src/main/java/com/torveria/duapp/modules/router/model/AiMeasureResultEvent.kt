/*
 * Bundles measure results with optional title and subtitle, and a resolveCount defaulting to zero.
 */
package com.torveria.duapp.modules.router.model

data class AiMeasureResultEvent(val measureResult: ArrayList<AiMeasureModel>, var title: String? = null, var subTitle: String? = null, var resolveCount: Int = 0)
