package com.torveria.duapp.modules.du_mall_common.utils.page.callback

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback

/**
 * 折叠屏半开屏监听
 */
class FoldableDeviceHalfOpenedCallback(activity: AppCompatActivity) : ActivityViewCallback(activity)
