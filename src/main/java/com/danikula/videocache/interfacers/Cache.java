/*
 * Base for a proxy cache stored in a RandomAccessFile. Subclasses supply reading, availability and
 * completion, while closing and the final rename are shared here. A file whose name ends in
 * ".download" counts as unfinished. renameFile closes it, strips that suffix, and reopens the
 * renamed file read-only, touching diskUsage after the close and again after the reopen.
 */
package com.danikula.videocache.interfacers;

import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.file.DiskUsage;
import com.torveria.duapp.io.exception.DuRenameException;

import app.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Cache for proxy.
 */
public abstract class Cache {


    /**
     * renameFile closes this handle and replaces it with a read-only one on the renamed file.
     */
    protected RandomAccessFile dataFile;

    protected DiskUsage diskUsage;

    public File file;


    public abstract int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    public abstract long available() throws ProxyCacheException;

    public abstract void complete() throws ProxyCacheException;

    public abstract boolean isCompleted() throws ProxyCacheException;


    /**
     * The data file is closed before file is passed to diskUsage; an IOException from this block
     * becomes a ProxyCacheException naming the file.
     */
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    /**
     * A null file gives false instead of throwing.
     */
    public boolean isTempFile(File file) {
        return file != null ? file.getName().endsWith(".download") : false;
    }

    /**
     * The name is expected to end in ".download", since that many characters are cut off without a
     * check; e.g. clip.mp4.download becomes clip.mp4 in the same directory. On a failed rename the
     * old file stays closed and a ProxyCacheException is thrown.
     */
    public void renameFile() throws ProxyCacheException {
        close();
        String fileNama = file.getName().substring(0,file.getName().length() - ".download".length());
        File newFile = new File(file.getParentFile(), fileNama);
        boolean renamed = false;
        try {
            renamed = FileUtils.renameFile(file, newFile);
        } catch (DuRenameException e) {
            throw new RuntimeException(e);
        }
        if (renamed) {
            file = newFile;
            try {
                dataFile = new RandomAccessFile(file, "r");
                diskUsage.touch(file);
            } catch (IOException e) {
                throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
            }
        } else {
            throw new ProxyCacheException("Error renaming file " + file + " to " + newFile + " for completion!");
        }
    }



}
