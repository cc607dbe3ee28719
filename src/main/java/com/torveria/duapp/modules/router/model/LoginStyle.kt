/*
 * Lists the full-screen login styles, each tied to an integer value, and answers style checks on
 * that value. Each instance check hands its value to a companion function, so code holding only a
 * raw Int gets the same answer, and valuesOfStyle maps an Int back to its constant.
 */
package com.torveria.duapp.modules.router.model

enum class LoginStyle(val value: Int) {
    FULL_NATIVE(0),
    // 登录科技版
    FULL_TECH(1),
    FULL_WECHAT(2),
    // 历史遗留样式
    FULL_HISTORY(3),
    //信任登录
    FULL_TRUST_ACCOUNT(4)
    ;

    fun isFullStyle(): Boolean {
        return isFullStyleValue(value)
    }

    fun isPhoneOneKeyStyle(): Boolean {
        return isPhoneOneKeyStyleValue(value)
    }

    fun isWechatOneKeyStyle(): Boolean {
        return isWechatOneKeyStyleValue(value)
    }

    fun isFullNative(): Boolean {
        return isFullNative(value)
    }

    fun isHistoryStyle(): Boolean{
        return isHistoryStyleValue(value)
    }
    fun isTrustAccount():Boolean{
        return isTrustAccount(value)
    }
    companion object {
        /**
         * Any Int outside 0 to 4, such as 5 or -1, throws IllegalArgumentException instead of
         * falling back to a default.
         */
        fun valuesOfStyle(value: Int): LoginStyle {
            return when (value) {
                FULL_NATIVE.value -> FULL_NATIVE
                FULL_TECH.value -> FULL_TECH
                FULL_WECHAT.value -> FULL_WECHAT
                FULL_HISTORY.value -> FULL_HISTORY
                FULL_TRUST_ACCOUNT.value -> FULL_TRUST_ACCOUNT
                else -> throw IllegalArgumentException("illegal value parameter: $value")
            }
        }

        /**
         * Any value below 10 counts as full-screen, so every constant here passes, and so do
         * negative numbers.
         */
        fun isFullStyleValue(value: Int): Boolean {
            return value < 10  //全屏的样式value都是一位数
        }
        /**
         * FULL_TECH is the style treated as phone one-key login.
         */
        fun isPhoneOneKeyStyleValue(value: Int): Boolean {
            return value == FULL_TECH.value
        }

        fun isWechatOneKeyStyleValue(value: Int): Boolean {
            return value == FULL_WECHAT.value
        }

        fun isFullNative(value: Int): Boolean {
            return value == FULL_NATIVE.value
        }

        fun isHistoryStyleValue(value: Int): Boolean{
            return value == FULL_HISTORY.value
        }

        //信任登录
        fun isTrustAccount(value: Int):Boolean{
            return value == FULL_TRUST_ACCOUNT.value
        }
    }
}
