/*
 * Annotation with source retention and an empty companion object.
 */
package com.torveria.duapp.modules.du_mall_common.router.service

@Retention(AnnotationRetention.SOURCE)
annotation class AiAssistantItemType {
    companion object
}
