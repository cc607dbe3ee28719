package com.torveria.duapp.modules.du_mall_common.utils

/**
 * A view whose content loops by itself (a banner, say); its host starts the loop while the view
 * is shown and stops it when it leaves the screen.
 */
interface AutoLoopController {
    fun startAutoLoop()

    fun stopAutoLoop()
}
