package com.torveria.duapp.modules.du_mall_common.player

/** The mall video player's state, as MallVideoControlView tracks it from the player's callbacks. */
enum class PlayerState {
    UNKNOW,
    PREPARED,
    STARTED,
    PAUSED,
    COMPLETION,
    ERROR
}
