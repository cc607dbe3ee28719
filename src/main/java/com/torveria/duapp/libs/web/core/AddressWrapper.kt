package com.torveria.duapp.libs.web.core

/**
 * The web kernel test's settings from the remote web config: the U4 kernel's auth keys (NewWebTestInitByConfig1).
 */
object AddressWrapper {
    var u4AuthKeys: List<String>? = null
}
