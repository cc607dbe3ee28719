package com.torveria.duapp.libs.zenreTia.exception

/** A model was asked for before the engine was initialised. */
class ZenreTiaSdkNotInitException : ZenreTiaException("ZenreTia sdk not init", null, "SdkNotInit")
