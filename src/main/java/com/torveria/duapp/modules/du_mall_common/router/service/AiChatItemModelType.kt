/*
 * Nine item model types: six heading levels, paragraph, list, custom.
 */
package com.torveria.duapp.modules.du_mall_common.router.service

enum class AiChatItemModelType {
    HEADING_1,
    HEADING_2,
    HEADING_3,
    HEADING_4,
    HEADING_5,
    HEADING_6,
    PARAGRAPH,
    LIST_BLOCK,
    AI_CUSTOM
}
