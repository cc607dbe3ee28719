package com.torveria.duapp.modules.rn.utils.pcdn

/**
 * 各业务方接入P2P
 */
enum class PCDNBusinessChannel {
    //RN组件库-业务方使用
    CHANNEL_RN_LIB
}
