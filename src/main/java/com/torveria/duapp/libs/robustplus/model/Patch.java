/*
 * Bundles a patch's jar file with its metadata and its optional error record, as
 * PatchUtils.loadPatch builds it after the metadata has passed its checks; the fields stay mutable
 * through setters.
 */
package com.torveria.duapp.libs.robustplus.model;

import java.io.File;

public class Patch {
    private Attribute meta;
    private Error error;
    private File file;

    /**
     * Checks only the .jar suffix, not the file's contents.
     */
    public static boolean isPatchFile(String filePath) {
        return filePath.endsWith(".jar");
    }

    /**
     * error may be null when the patch has no .error file.
     */
    public Patch(Attribute meta, File file, Error error) {
        this.meta = meta;
        this.file = file;
        this.error = error;
    }

    private Patch() {
    }

    public Error getError() {
        return error;
    }

    public File getFile() {
        return file;
    }

    public Attribute getMeta() {
        return meta;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMeta(Attribute meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "Patch{" +
                "meta=" + meta +
                ", file=" + file +
                ", error=" + error +
                '}';
    }
}
