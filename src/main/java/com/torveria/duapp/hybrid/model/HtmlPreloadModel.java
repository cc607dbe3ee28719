package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

/**
 * The record of one HTML preload: what was asked, how it ended (HtmlCacheManager's
 * GET_PRELOAD_HTML_* status), its HTTP code, time taken and error.
 */
@Keep
public class HtmlPreloadModel {
    private final String url;
    private int requestType;
    private int httpCode;
    private long costTime;
    private Integer status;
    private String errMsg;

    public HtmlPreloadModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
