package com.torveria.duapp.modules.du_mall_common.player.view

/**
 * Hears the player's mute state: the new state, and whether the change came from the user.
 */
fun interface MuteChangeListener {
    fun onMuteChanged(mute: Boolean, byUser: Boolean)
}
