/*
 * Lists the four flash states a camera setting can take: off, on, torch and auto.
 */
package com.torveria.duapp.stream.setting

enum class CameraFlashMode {
    /**
     * 关闭
     */
    FLASH_MODE_OFF,

    /**
     * 开启
     */
    FLASH_MODE_ON,

    /**
     * 光
     */
    FLASH_MODE_TORCH,

    /**
     * 自动
     */
    FLASH_MODE_AUTO
}
