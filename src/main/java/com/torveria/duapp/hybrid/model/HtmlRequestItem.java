package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

/**
 * One cached page in the page-info request (host and path only).
 */
@Keep
public class HtmlRequestItem {
    public String url;

    public HtmlRequestItem(String url) {
        this.url = url;
    }
}
