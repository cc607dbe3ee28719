package com.melnetec.seller.common.annotations

/**
 * <p>
 *  描述：标识是否为非网络模组类的注解类
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IsNotNetModel(
    val why: String = ""
)
