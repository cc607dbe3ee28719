/*
 * Enumerates the login screen styles, each tied to an integer value, with predicates that test
 * which style a constant is.
 */
package com.torveria.duapp.libs.seller_rn.onekey

enum class LoginStyle(val value: Int) {
    FULL_NATIVE(0),         //全屏登录
    FULL_TECH(1),         //  1全屏科技版一键登录
    FULL_WECHAT(2),         //  2微信
    FULL_HISTORY(3),        // 3 上次登录账号
    FULL_TRUST_ACCOUNT(4); // 4 信任账号

    companion object

    /**
     * Each predicate compares integer values; because all five values are distinct, this matches
     * comparing the constants themselves.
     */
    fun isWechatOneKeyStyle() : Boolean{
        return value == LoginStyle.FULL_WECHAT.value
    }

    fun isPhoneOneKeyStyle() : Boolean{
        return value == LoginStyle.FULL_TECH.value
    }

    fun isHistoryStyle() : Boolean{
        return value == LoginStyle.FULL_HISTORY.value
    }

    fun isFullNative() : Boolean{
        return value == LoginStyle.FULL_NATIVE.value
    }

    fun isTrustAccount() : Boolean{
        return value == LoginStyle.FULL_TRUST_ACCOUNT.value
    }

    /**
     * True for every current constant, since the largest value is 4.
     */
    fun isFullStyle() : Boolean{
        return value < 10
    }
}
