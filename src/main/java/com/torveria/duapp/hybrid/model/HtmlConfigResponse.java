package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

/**
 * The offline-resource page-info answer: code 200 carries data.
 */
@Keep
public class HtmlConfigResponse {
    public int code;
    public String msg;
    public HtmlConfigModel data;
}
