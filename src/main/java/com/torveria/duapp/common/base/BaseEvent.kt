package com.torveria.duapp.common.base

/**
 * An event-bus message that carries only a code: the seller bridge posts 1001 (show the home tab
 * bar), 1002 (hide it) and 1005 (reload the unread count), and HomeActivity acts on them.
 */
open class BaseEvent(@JvmField val type: Int)
