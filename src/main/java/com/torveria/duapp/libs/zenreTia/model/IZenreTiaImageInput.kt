package com.torveria.duapp.libs.zenreTia.model

/** An image handed to a model run: a bitmap (ZenreTiaBitmapInput) or a raw camera frame (ZenreTiaFrameInput). */
interface IZenreTiaImageInput
