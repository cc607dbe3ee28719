/*
 * Names files through UploadUtilsV2.createAudioName with a prefix and timestamp fixed at
 * construction, so every file named by one instance shares the same timestamp.
 */
package com.torveria.duapp.libs.oss.utils;

import java.io.File;

import upload.FileNamer;

public final class TimestampPathResolver implements FileNamer {

    public final String prefix;

    public final long timestamp;

    public TimestampPathResolver(String prefix, long timestamp) {
        this.prefix = prefix;
        this.timestamp = timestamp;
    }

    @Override
    public final String resolveName(File file) {
        return UploadUtilsV2.createAudioName(file, this.timestamp, this.prefix);
    }
}
