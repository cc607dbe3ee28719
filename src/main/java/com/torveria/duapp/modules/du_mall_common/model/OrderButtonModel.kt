/*
 * Holds the display and behaviour settings of one order action button, mostly as plain mutable
 * fields set after construction. Only eight fields cross a Parcel: writeToParcel writes them and
 * the Parcel constructor reads them back in the same order, so both lists must change together.
 * Every other field returns at its declared default after unparcelling, and timeStamp is taken
 * again from SystemClock.elapsedRealtime at that moment. smallFootMark reads a value out of the
 * JSON text kept in smallFootmark.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import org.json.JSONException
import org.json.JSONObject

class OrderButtonModel : Parcelable {
    var iconUrl: String? = ""

    /**
     * 是否展示icon
     *
     * true 展示
     * false 不展示
     */
    var isShow95Icon = true

    /**
     * 按钮状态
     */
    var enableFlag = 1

    /**
     * 是否隐藏按钮
     */
    var hideFlag = 0
    var buttonType = 0
    /**
     * 订单按钮文案
     */
    var buttonDesc: String? = ""
    var buttonHref: String? = null
    var buttonIcon: String? = null
    /**
     * 订单按钮使能
     */
    var isEnable = 1
    var url: String? = null
    var preCheckToast: String? = null

    /**
     * 当前时间戳
     */
    var timeStamp = SystemClock.elapsedRealtime()

    var commonFlag: Int? = null

    /**
     * 按钮高亮
     */
    var highlightFlag = 0
    /**
     * Raw JSON text, written to the Parcel as is; the smallFootMark getter pulls out its
     * smallFootmark key.
     */
    var smallFootmark: String? = ""

    /**
     * 按钮点击提示
     */
    var buttonClickTips: String? = null

    /**
     * 弹框信息
     */
    var popup: PopupModel? = null
    var href: String? = null

    var buttonBubbleTitle: String? = null

    var disableFlag: Int? = null
    var disableToast: String? = null
    var realDeadlineMs: Long = 0
    var popUpTitle: String? = null
        private set
    var popUpCopyWriting: String? = null
        private set
    var isButton95 = false

    var highlightType: Int? = null
    var buttonCount: Int? = null

    var extInfo: ButtonExtInfoModel? = null

    constructor(buttonType: Int, buttonDesc: String?) {
        this.buttonType = buttonType
        this.buttonDesc = buttonDesc
        isEnable = 1
    }

    /**
     * 截止时间
     */
    var deadline: Long = 0

    /**
     * 右上角角标
     */
    var topRightLabel: String? = null
    constructor() {}
    /**
     * Reads in the exact order writeToParcel writes; any mismatch would put values in the wrong
     * fields or misread the stream.
     */
    constructor(parcel: Parcel) {
        buttonType = parcel.readInt()
        buttonDesc = parcel.readString()
        isEnable = parcel.readInt()
        deadline = parcel.readLong()
        realDeadlineMs = parcel.readLong()
        smallFootmark = parcel.readString()
        iconUrl = parcel.readString()
        topRightLabel = parcel.readString()
    }

    /**
     * 从smallFootmark的JSON中读取smallFootmark字段，失败时返回空串
     */
    val smallFootMark: String
        get() {
            if (smallFootmark == null) {
                return ""
            }
            // For example {"smallFootmark":"x"} gives "x", while text that is not a JSON object or
            // lacks the key throws JSONException and yields an empty string.
            return try {
                JSONObject(smallFootmark).getString("smallFootmark")
            } catch (e: JSONException) {
                ""
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(buttonType)
        dest.writeString(buttonDesc)
        dest.writeInt(isEnable)
        dest.writeLong(deadline)
        dest.writeLong(realDeadlineMs)
        dest.writeString(smallFootmark)
        dest.writeString(iconUrl)
        dest.writeString(topRightLabel)
    }

    /**
     * Named CREATOR so that the static field Android's Parcelable mechanism looks up exists; it
     * rebuilds each instance through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OrderButtonModel> {
        override fun createFromParcel(parcel: Parcel): OrderButtonModel {
            return OrderButtonModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
