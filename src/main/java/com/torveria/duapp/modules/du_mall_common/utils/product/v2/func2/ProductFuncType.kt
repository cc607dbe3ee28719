/*
 * Lists the kinds of card functions; each constant carries a Chinese description in type, and
 * FrontLabel is the key used by the front-label factory.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

enum class ProductFuncType(val type: String) {
    Error("默认类型，检测到会抛出异常"),
    Root("容器"),
    Title("标题"),
    Image("图片"),
    BottomInfo("底部信息"),
    Attraction("分流区"),
    FrontLabel("前台标签"),
    Fav("一键收藏"),
    Feedback("负反馈"),
    HomogeneityTip("当前标识"),
    AdResult("新品商业化"),
    TopAni("置顶动画")
}
