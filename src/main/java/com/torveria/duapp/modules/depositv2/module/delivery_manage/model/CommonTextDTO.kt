/*
 * Carries two nullable texts describing goods direction and goods number.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class CommonTextDTO(val goodsDirectionDesc: String?, val goodsNumDesc: String?)
