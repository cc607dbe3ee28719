/*
 * Two scenes a trend action can happen in: mall or community.
 */
package com.torveria.duapp.modules.router.model

enum class DuTrendSceneType {
    SCENE_TYPE_MALL,         //scene为商城
    SCENE_TYPE_COMMUNITY,    //scene为社区
}
