/*
 * Declares a source-retained annotation type nested inside an otherwise empty class.
 */
package com.torveria.duapp.modules.du_mall_common.helper.bpm

class BPMAiAssistantProvider {

    @Retention(AnnotationRetention.SOURCE)
    annotation class LogType {
        companion object
    }

}
