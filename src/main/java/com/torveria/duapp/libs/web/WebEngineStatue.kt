/*
 * Lists the web engine states; @Keep keeps the enum when code is shrunk.
 */
package com.torveria.duapp.libs.web

import androidx.annotation.Keep

@Keep
enum class WebEngineStatue {
    System,
    UCInitializing,
    UCSuccess,
    UCFailed,
}
