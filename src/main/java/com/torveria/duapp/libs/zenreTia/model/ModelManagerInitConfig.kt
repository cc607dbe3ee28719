/*
 * Holds the model downloader and file-readiness checker, defaulting to new ConfigHolder and
 * Md5Util instances when none are given.
 */
package com.torveria.duapp.libs.zenreTia.model

import app.crypto.Md5Util
import download.ModelDownloader
import app.model.ModelFileReadyChecker
import config.ConfigHolder

data class ModelManagerInitConfig(
    val modelDownloader: ModelDownloader = ConfigHolder(),
    val modelFileReadyChecker: ModelFileReadyChecker = Md5Util()
)
