/*
 * Gives BaseResponse a read-only view through code, message and returnData. The constructor writes
 * its arguments into the inherited fields, and the getters read them back. fromBaseResponse builds
 * an empty instance and overwrites its fields from another response. isNull picks out
 * DuNullResponse instances.
 */
package com.torveria.duapp.libs.network.request.extension.du

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.bean.NoticeListModel
import com.torveria.duapp.common.bean.TradeNoticeModel

open class DuApiResponse<T> constructor(
    code: Int,
    message: String,
    returnData: T?,
    notice: NoticeListModel?,
    tradeNotice: TradeNoticeModel?
) : BaseResponse<T>() {

    init {
        status = code
        msg = message
        data = returnData
        this.notice = notice
        this.tradeNotice = tradeNotice
    }

    open val code: Int
        get() = status

    /**
     * A null msg reads as "", so callers never need a null check here.
     */
    open val message: String
        get() = msg ?: ""

    open val returnData: T?
        get() = data

    open fun isNull(): Boolean {
        return this is DuNullResponse
    }

    companion object {
        @JvmStatic
        fun fromBaseResponse(response: BaseResponse<*>): DuApiResponse<*> {
            return DuApiResponse<Any>(0, "", null, null, null).let {
              it.status = response.status
              it.msg = response.msg
              it.notice = response.notice
              it.tradeNotice = response.tradeNotice
              // The raw response is carried over as well, because duSuspendRecordCatching checks
              // it before reporting a failure.
              it.__raw_response = response.__raw_response
              it.data = response.data
                it
            }
        }
    }
}
