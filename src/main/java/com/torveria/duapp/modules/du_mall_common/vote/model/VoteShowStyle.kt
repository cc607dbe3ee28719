/*
 * Lists seven vote display styles, each tied to a distinct integer showType from 1 to 7.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

enum class VoteShowStyle(val showType: Int) {


    /**
     * 手里气味描述
     */
    PERFUME_SMELL_DESC(1),


    /**
     * 香型投票
     */
    WINE_TYPE(2),


    DRINK_SUGGEST(3),

    WEAR_SHOW_TYPE_4(4),

    /**
     * 上身展示图片建议
     */
    WEAR_SUGGEST_WITH_IMAGE(5),

    PERCENT_VOTE(6),

    WEAR_BIG_IMAGE(7)
}
