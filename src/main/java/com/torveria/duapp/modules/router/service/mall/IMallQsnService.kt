/*
 * Exposes the QSN component to the router as an IProvider with no further methods.
 */
package com.torveria.duapp.modules.router.service.mall

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * QSN组件对外服务接口
 */
interface IMallQsnService : IProvider {
    /**
     * No-op default, so implementations may skip init; the context, even null, goes unused.
     */
    override fun init(context: Context?) {}
}
