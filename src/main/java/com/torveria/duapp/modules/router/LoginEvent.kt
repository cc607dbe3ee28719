/*
 * Carries one login event as an integer type plus a key and an optional user, with predicates that
 * classify the type and Parcelable support for passing it between components.
 */
package com.torveria.duapp.modules.router

import android.os.Parcel
import android.os.Parcelable
import com.torveria.duapp.common.bean.UsersModel
import app.debug.EnvFlags

class LoginEvent(
    val type: Int,
    val key: String,
    val user: UsersModel?
) : Parcelable {

    init {
        // Only when EnvFlags.enabled, types below -3, types of 6 and above, and type 4 are
        // rejected; type 5 passes yet matches no predicate.
        if (EnvFlags.enabled) {
            if (type < -3 || type >= 6 ||
                type == 4) {
                throw IllegalArgumentException("type is invalid")
            }
        }
    }

    /**
     * Reads in the same order writeToParcel writes: int, string, user; a null string becomes an
     * empty key.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable<UsersModel>(UsersModel::class.java.classLoader)
    )

    /**
     * 是否是取消登录事件
     */
    fun isCancelEvent(): Boolean {
        return type == 0 || type == -2
    }

    /**
     * 是否是结束事件
     * 若为false，说明本次登录事件未结束，还在进行中
     */
    fun isEndEvent(): Boolean {
        // Of the accepted types, only 1 and 5 return false, so a logging event means the flow is
        // still running.
        return type == -3
                || type == -2
                || type == -1
                || type == 0
                || type == 2
                || type == 3
    }

    /**
     * 是否是登录取消事件
     * 外部机制导致的
     */
    fun isExternalCancelEvent(): Boolean {
        return type == -2
    }

    /**
     * 是否是登录失败事件
     */
    fun isFailureEvent(): Boolean {
        return type == -1
    }

    /**
     * 是否是拦截事件
     */
    fun isInterceptedEvent(): Boolean {
        return type == -3
    }

    /**
     * 是否是登录成功事件
     */
    fun isLoggedEvent(): Boolean {
        return type == 2
    }

    /**
     * 是否是登录中事件
     */
    fun isLoggingEvent(): Boolean {
        return type == 1
    }

    /**
     * 是否是登出事件
     */
    fun isLogoutEvent(): Boolean {
        return type == 3
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(key)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<LoginEvent> {
        override fun createFromParcel(parcel: Parcel): LoginEvent {
            return LoginEvent(parcel)
        }

        override fun newArray(size: Int): Array<LoginEvent?> {
            return arrayOfNulls(size)
        }
    }
}
