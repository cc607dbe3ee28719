/*
 * Groups three enums in one holder class: the card's rounded-corner positions, the instalment
 * types with integer codes, and the actions after a cross-order real-name dialog.
 */
package com.torveria.duapp.modules.pay.ccv2

class CcConstants {
    enum class CcCardRoundType(val desc:String){
        TOP("头部"),
        CENTER("中间"),
        BOTTOM("底部"),
        TOP_AND_BOTTOM("上下都有"),
        NO_ROUND("没有圆角")
    }

    enum class InstalmentType(val type:Int,val desc: String){
        INSTALMENT_TYPE_HBFQ(0,"花呗分期"),
        INSTALMENT_TYPE_JWFQ(1,"佳物分期"),
        INSTALMENT_TYPE_CREDIT_CARD(2,"信用卡分期")
    }

    enum class AfterCrossOrderRealNameDialogAction(val type: Int, val desc:String){
        ERROR_TOAST(1,"支付失败toast"),
        CANCEL_PAY_DIALOG(2,"尝试挽退弹窗"),
        /**
         * NOTHING is the default, with type 0, though it is declared last.
         */
        NOTHING(0,"默认值，什么都不做")
    }
}
