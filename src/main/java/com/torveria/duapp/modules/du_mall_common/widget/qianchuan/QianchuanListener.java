package com.torveria.duapp.modules.du_mall_common.widget.qianchuan;

/**
 * Reports the exposure of a qianchuan card; contentInfoList is the card's content info as a JSON
 * array string.
 */
public interface QianchuanListener {
    void trackExposure(String contentInfoList);
}
