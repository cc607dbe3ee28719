package com.torveria.duapp.hybrid.offline.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * An offline file handed to the WebView as a stream.
 */
public class FileInputStreamWrapper extends FileInputStream {
    public FileInputStreamWrapper(File file) throws FileNotFoundException {
        super(file);
    }
}
