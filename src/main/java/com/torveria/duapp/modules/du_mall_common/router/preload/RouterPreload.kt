package com.torveria.duapp.modules.du_mall_common.router.preload

/**
 * Marks a route's destination that preloads its data while the route is being opened: the class
 * also has a static `preload(Postcard)`, which PreloadInterceptor calls before navigation.
 */
interface RouterPreload
