/*
 * Caches QCBrandPageViewV3.DEFAULT_INDEX lazily, visible only in this file.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

private val DEFAULT_INDEX by lazy {
    QCBrandPageViewV3.DEFAULT_INDEX
}
