/*
 * Business channels a PCDN conversion can be tagged with, carried as the optional bizChannel of
 * PCDNConvertorConfig.
 */
package com.torveria.duapp.modules.router.service.pcdn

enum class PCDNBusinessChannel {
    CHANNEL_GROWTH_FLAME_ANIMATION_RESOURCE_FILE,
    CHANNEL_GROWTH_PRODUCT_DETAIL_PAGE_VIDEO_SHARE_TEMPLATE,
    CHANNEL_GROWTH_ACTIVITY_ADV,
    CHANNEL_GROWTH_SHARE_PRODUCT_CARD_ANIMATION,
    CHANNEL_GROWTH_SHARE_ORDER_FIREWORK_NORMAL,
    CHANNEL_GROWTH_SHARE_ORDER_FIREWORK_HOLIDAY,
    CHANNEL_GROWTH_SHARE_ORDER_TEMPLATE_NORMAL,
    CHANNEL_GROWTH_SHARE_ORDER_TEMPLATE_HOLIDAY,
    CHANNEL_RN_LIB_RESOURCE,
    RESOURCE_GROWTH_GREETING_CARD_ENTER_ANIM,


    /**
     * Declared after every named channel, so its ordinal is the highest.
     */
    CHANNEL_NOT_SUPPORT,
}
