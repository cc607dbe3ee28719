package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.AbsModuleView

/**
 * @description : 问卷子View
 */
open class QsnBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsModuleView<T>(context, attrs)
