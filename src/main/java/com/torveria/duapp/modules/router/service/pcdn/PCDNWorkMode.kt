/*
 * Names the four modes a PCDNConvertorConfig can select as workMode.
 */
package com.torveria.duapp.modules.router.service.pcdn

enum class PCDNWorkMode {

    MODE_VOD_MODE,
    MODE_DOWNLOAD_MODE,
    MODE_HLS_MODE,
    MODE_PRELOAD_MODE,
}
