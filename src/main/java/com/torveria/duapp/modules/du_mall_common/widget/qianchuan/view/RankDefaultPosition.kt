/*
 * Caches QCRankViewV3.DEFAULT_POSITION lazily, visible only in this file.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

private val DEFAULT_POSITION by lazy {
    QCRankViewV3.DEFAULT_POSITION
}
