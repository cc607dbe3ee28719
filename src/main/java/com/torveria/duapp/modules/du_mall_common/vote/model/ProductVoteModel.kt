/*
 * Holds the content and settings of one product vote: title and description texts, icons, several
 * kinds of vote item lists, and numeric codes for mode and layout. Every field has a default, so a
 * payload that leaves fields out still builds an instance.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

data class ProductVoteModel(
    //投票标题
    val title: String? = null,
    //投票描述
    val desc: String? = null,
    val totalNumContent: PmVoteSourceModel? = null,
    /**投票默认icon*/
    val voteIcon: String? = null,
    /**投票选中icon*/
    val voteIconSelect: String? = null,
    //投票动图地址
    val voteMotionUrl: String? = null,
    //底部投票元素
    val tips: String? = null,
    // 投票模式
    val voteType: Int = 0,
    // 投票样式
    val showType: Int = 0,
    // 展示自定义投票项
    val showCustomVoteItem: Boolean = false,
    //文字投票结构
    val voteItemList: List<ProductVoteItemModel>? = null,
    // 描述文字折叠行数
    val collapseLines: Int = 9999,
    // 投票项标题
    val allItemTitle: String? = null,
    // 投票项右上角提示
    val allItemTips: String? = null,
    //商品投票结构
    val customVoteItem: ProductCustomVoteItemModel? = null,

    val percentVote: PmPercentVoteModle? = null, //投票数据结构
    val tipInfo: PmVoteTipExtModel? = null, //投票顶部提示语
    val voteItemExtDTOS: List<PmVoteImageItemExtModel>? = null, //图文投票项
    val showAdd: Boolean = true, //商品投票是否展示添加按钮
) {
    /**
     * Returns true only when showType is exactly 6; any other value, including the default 0,
     * gives false.
     */
    fun isPercentType(): Boolean {
        return showType == 6
    }
}
