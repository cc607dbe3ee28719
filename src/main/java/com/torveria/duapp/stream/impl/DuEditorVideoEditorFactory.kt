/*
 * Each call returns whatever MediaCore.createVideoEditor() produces, typed as Any?.
 */
package com.torveria.duapp.stream.impl

import com.torveria.media.MediaCore

class DuEditorVideoEditorFactory : () -> Any? {
    override fun invoke(): Any? {
        return MediaCore.createVideoEditor()
    }
}
