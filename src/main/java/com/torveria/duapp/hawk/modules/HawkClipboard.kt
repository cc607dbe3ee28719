package com.torveria.duapp.hawk.modules

class HawkClipboard {

    /**
     * Content formats of clipboard data; [encodedName] is the MIME type.
     */
    enum class ClipboardContentFormat(private val encodedName: String) {
        /**
         * Only plain text is defined; its encoded name is the MIME type.
         */
        PLAIN_TEXT("text/plain");

        companion object
    }
}
