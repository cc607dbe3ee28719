package com.torveria.duapp.modules.du_mall_common.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters that the server hands the app (read with Gson), copied into the SDK's
 * PayReq.
 */
public class WeixinPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public long timestamp;
    public String sign;
    @SerializedName("package")
    public String packageValue;
}
