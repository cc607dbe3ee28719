package com.torveria.duapp.stream.impl

class DuVeCameraComposerSetFactory : () -> LinkedHashSet<Any> {
    override fun invoke(): LinkedHashSet<Any> {
        return linkedSetOf()
    }
}
