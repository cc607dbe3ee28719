package com.torveria.duapp.libs.zenreTia.model

/**
 * A model the model manager knows: its id and the absolute path of its file (null until the file is there).
 */
class ZenreTiaModelInfo(val modelId: String, val modelFilePath: String?)
