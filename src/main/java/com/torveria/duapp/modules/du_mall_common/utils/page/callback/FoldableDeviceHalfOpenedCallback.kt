package com.torveria.duapp.modules.du_mall_common.utils.page.callback

import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback

/**
 * 折叠屏半开屏监听
 */
class FoldableDeviceHalfOpenedCallback protected constructor() : ActivityViewCallback(null)
