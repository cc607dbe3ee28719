/*
 * Generic envelope for API replies: a status, a message, two optional notices and a typed payload,
 * plus transport-only headers and the raw response.
 */
package com.torveria.duapp.common.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.torveria.duapp.common.helper.json.GsonIgnore;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import okhttp3.Headers;
import okhttp3.Response;

public class BaseResponse<T> implements Serializable {

    @Nullable
    public T data;
    @Nullable
    public String msg;
    @Nullable
    public NoticeListModel notice;
    public int status;
    @Nullable
    public TradeNoticeModel tradeNotice;
    /**
     * Marked transient, which keeps it out of Java serialization, and its JSONField turns off
     * fastjson reading and writing.
     */
    @JSONField(deserialize = false, serialize = false)
    @GsonIgnore
    @Nullable
    public transient Headers __headers;

    @JSONField(deserialize = false, serialize = false)
    @Nullable
    public transient WeakReference<Response> __raw_response;

    /**
     * Builds a response with a different payload type that keeps status, message, notices, headers
     * and raw response; these are the same references, not copies.
     */
    public <R> BaseResponse<R> copy(@Nullable R data) {
        BaseResponse<R> response = new BaseResponse<>();
        response.status = status;
        response.msg = msg;
        response.notice = notice;
        response.tradeNotice = tradeNotice;
        response.__raw_response = __raw_response;
        response.__headers = __headers;
        response.data = data;
        return response;
    }
}
