package com.torveria.duapp.stream.impl

import com.torveria.duapp.stream.model.StreamModel

class DuVeCameraStreamFactory : () -> StreamModel {
    override fun invoke(): StreamModel {
        return StreamModel()
    }
}
