/*
 * Holds a payload as a tree of mutable data classes: the outer model wraps one
 * CommonBottleBarBean, whose button, component and lines nest below it, each line holding its
 * highlights.
 */
package com.torveria.model

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and filled
 * field by field, and each read needs a null check.
 */
data class BenefitBarModel(
    var isShow: Boolean? = null,
    var restTime: Long? = null,
    var common: CommonBottleBarBean? = null,
    var traceId: String? = null,
    var requestEndTime: Long? = null,
) {

    data class CommonBottleBarBean(
        var button: ButtonBean? = null,
        var component: ComponentBean? = null,
        var lines: List<LinesBean>? = null,
        var logoUrl: String? = null,
        var matchSymbol: String? = null,
        var styleType: String? = null,
    )

    data class ComponentBean(
        var name: String? = null,
        var status: Int? = null,
    )

    data class ButtonBean(
        var jumpUrl: String? = null,
        var text: String? = null,
    )

    data class LinesBean(
        var highlight: List<HighlightBean>? = null,
        var text: String? = null,
    )

    /**
     * Each highlight has its own nullable deadLine, separate from the outer restTime.
     */
    data class HighlightBean(
        var color: String? = null,
        var content: String? = null,
        var type: Int? = null,
        var deadLine: Long? = null,
    )
}
