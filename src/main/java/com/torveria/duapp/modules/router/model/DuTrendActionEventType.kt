/*
 * Kinds of trend action events that the event record carries. They cover entering a container
 * page, entering and exiting special pages, and clicks on community or mall feed items such as
 * aladin products, contents, content products and likes.
 */
package com.torveria.duapp.modules.router.model

enum class DuTrendActionEventType {
    EVENT_PAGE_CONTAINER_ENTER, //进入以duTrendFeedFragment为容器的页面
    EVENT_PAGE_ENTER, //进入一些特殊页面, 可能是duTrendVp2Fragment(大feed流页), 也可能是duTrendFeedFragment(小feed流容器)
    EVENT_PAGE_EXIT,
    CLICK_EVENT_COMMUNITY_ALADIN_PRODUCT , //点击了aladin商品
    CLICK_EVENT_COMMUNITY_FEED_CONTENT ,   //点击了图文/视频
    CLICK_EVENT_COMMUNITY_FEED_CONTENT_PRODUCT , //点击了图文中得商品
    CLICK_EVENT_COMMUNITY_FEED_CONTENT_LIKE, //点击了图文流中得图文点赞/取消赞
    CLICK_EVENT_COMMUNITY_FEED_PRODUCT, //点击了视频中的商品
    CLICK_EVENT_MALL_FEED_PRODUCT, //点击了综合流中的商品
}
