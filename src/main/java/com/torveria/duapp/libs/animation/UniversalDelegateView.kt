package com.torveria.duapp.libs.animation

import android.content.Context
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

/**
 * 代理类基类
 */
internal open class UniversalDelegateView(context: Context) : DuImageLoaderView(context)
