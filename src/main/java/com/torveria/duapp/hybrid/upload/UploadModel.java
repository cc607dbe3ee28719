package com.torveria.duapp.hybrid.upload;

/**
 * A file of the offline engine to upload for inspection: its local path and its key on the store.
 */
public class UploadModel {
    public String file;
    public String dir;
}
