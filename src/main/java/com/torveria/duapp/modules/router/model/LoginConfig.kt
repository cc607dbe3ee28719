/*
 * Describes one login request: style and title come from the constructor, while logo, extra, tag
 * and the three tracking strings are set afterwards.
 */
package com.torveria.duapp.modules.router.model

import android.net.Uri

/**
 * @deprecated Use {@link LoginBuilder} replace.
 */
@Deprecated("", ReplaceWith("LoginBuilder"))
data class LoginConfig
constructor(
    val style: LoginStyle = LoginStyle.FULL_TECH,
    var title: String = "登录后继续操作"
) {

    var logo: Uri? = null
    var extra: Any? = null
    var tag: String? = null
    var callFrom: String = ""
    var pageId: String = ""
    var eventId: String = ""

    // Unlike the primary defaults, this leaves the title empty.
    constructor() : this(LoginStyle.FULL_TECH, "")

    constructor(style: LoginStyle) : this(style, "")

    // Carries the title and every body property over to the new style, which the generated
    // data-class copy would drop.
    fun copy(style: LoginStyle): LoginConfig {
        val config = LoginConfig(style, title)
        config.callFrom = callFrom
        config.logo = logo
        config.pageId = pageId
        config.eventId = eventId
        config.extra = extra
        config.tag = tag
        return config
    }
}
