/*
 * Returns the PAG native library name supplied by the media service.
 */
package org.libpag

import app.router.ServiceLocator

object PagConfig {

    /**
     * 获取pag库的名称
     *
     */
    @JvmStatic
    fun getPagSoName(): String {
        return ServiceLocator.getMediaService().getPagSoName()
    }
}
