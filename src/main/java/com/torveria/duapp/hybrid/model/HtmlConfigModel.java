package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The page-info answer's data: each cached page's url with the server's modifyTime.
 */
@Keep
public class HtmlConfigModel {
    public List<HtmlCacheModel> pageList;
}
