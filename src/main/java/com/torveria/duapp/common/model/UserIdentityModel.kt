package com.torveria.duapp.common.model

/**
 * 用户画像（身份定义）
 */
data class UserIdentityModel(
    val active: Int? = 0,
    val mature: Int? = 0,
    val newUser: Int? = 0
)
