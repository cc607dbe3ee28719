package com.torveria.duapp.libs.frontlabel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 商品前置角标位置
 * */
@Retention(AnnotationRetention.SOURCE)
annotation class ProductFrontLabelPosition
