/*
 * Describes one downloadable entry read from a JSON array or a single JSON string, with the
 * concrete subclass chosen by its "type" field. Every download, zip, unzip and install path sits
 * under the same <type>/<id> folder. migrate copies a download whose md5 matches into the install
 * path. inLocal and canInstall judge the installed copy by existence, the
 * FenririaState.cachedEntries id set and an md5 check, and canInstall also deletes stale files.
 * For "so" entries, size and preload priority switch to the _32 values when
 * AbiSupport.use64BitAbi() returns false.
 */
package com.torveria.duapp.libs.fenriria.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.file.FileUtils;
import app.reflect.Logger2;
import app.zennoria.FileMd5Utils;
import app.reflect.SafeFileCopier;
import app.fenriria.abi.AbiSupport;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fenriria.FenririaState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of downloadable entries; every local path is built from type, id and fileName under
 * files/fenriria.
 */
public abstract class FenririaEntry {

    protected String name;
    protected String id;
    protected int isZip;
    protected String url;
    protected String md5;
    protected long size;
    protected String fileName;
    /**
     * Being transient, this flag is left out of the JSON that toJson writes, and Gson does not
     * fill it when parsing.
     */
    public transient boolean file_exist;
    /**
     * 32位.so的安装包下载地址
     * 当{@link #type}为"so"时有效
     */
    protected String url_32;
    /**
     * 32位.so的安装包大小
     * 当{@link #type}为"so"时有效
     */
    protected long size_32;
    /**
     * 32位.so的md5值
     * 当{@link #type}为"so"时有效
     */
    protected String md5_32;
    /**
     * Defaults to "so", so an entry whose type is never set is treated as so by isSoType, getSize
     * and getPreloadPriority, and its paths use the so folder.
     */
    protected String type = "so";

    /**
     * 预加载优先级
     */
    protected int preloadPriority;

    /**
     * 32位.so的预加载优先级
     */
    protected int preloadPriority_32;

    /**
     * yeezy文件存放路径
     *
     * @return files dir
     */
    public static String fenririaFilesDir() {
        // Needs FenririaState.application to be set before any path getter is called.
        return FenririaState.application.getFilesDir().getAbsolutePath() + File.separator + "fenriria";
    }

    /**
     * json反序列化
     */
    public static List<FenririaEntry> fromJson(byte[] fileRes) {
        // Every failure is caught below, so the caller never sees an exception: an unparsable
        // buffer gives an empty list, and a bad element keeps the entries parsed before it and
        // drops the rest.
        List<FenririaEntry> result = new ArrayList<FenririaEntry>();
        Gson gson = new Gson();
        try {
            JsonArray array = gson.fromJson(new InputStreamReader(new ByteArrayInputStream(fileRes)), JsonArray.class);
            for (JsonElement entry : array) {
                // A non-object element fails this cast, and an object without a "type" key fails
                // on get below; either ends the loop through the catch.
                JsonObject jo = (JsonObject) entry;
                result.add(gson.fromJson(jo, typeToClass(jo.get("type").getAsString())));
            }
        } catch (Exception e) {
            FenririaState.logAdapter.e("fromJson error.", e);
        }
        return result;
    }

    public static FenririaEntry restore(String entryStr) {
        // A null or empty string returns null without parsing, and so does any parse failure, so
        // callers must handle null.
        if (entryStr == null || entryStr.isEmpty()) {
            return null;
        }
        try {
            Gson gson = new Gson();
            JsonObject jo = gson.fromJson(entryStr, JsonObject.class);
            return gson.fromJson(jo, typeToClass(jo.get("type").getAsString()));
        } catch (Throwable e) {
            FenririaState.logAdapter.e("restore error.", e);
        }
        return null;
    }

    /**
     * "so" maps to FenririaSoEntry and "raw" to IxvaRixEntry; "file" and every other value map to
     * FenririaFileEntry, and only the other values log a warning.
     */
    private static Class<? extends FenririaEntry> typeToClass(String type) {
        if ("so".equals(type)) {
            return FenririaSoEntry.class;
        } else if ("raw".equals(type)) {
            return IxvaRixEntry.class;
        } else {
            if (!"file".equals(type)) {
                Logger2.warn("不支持" + type + "类型, 转为FILE_TYPE");
            }
            return FenririaFileEntry.class;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsZip() {
        return isZip;
    }

    public void setIsZip(int isZip) {
        this.isZip = isZip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl_32(String url_32) {
        this.url_32 = url_32;
    }

    public void setSize_32(long size_32) {
        this.size_32 = size_32;
    }

    public void setMd5_32(String md5_32) {
        this.md5_32 = md5_32;
    }

    public void setPreloadPriority_32(int preloadPriority_32) {
        this.preloadPriority_32 = preloadPriority_32;
    }

    public int getPreloadPriority() {
        // so类型 32位系统单独处理
        if (isSoType() && !AbiSupport.use64BitAbi()) {
            return preloadPriority_32;
        }
        return preloadPriority;
    }

    public void setPreloadPriority(int preloadPriority) {
        this.preloadPriority = preloadPriority;
    }

    /**
     * 供使用方扩展方法
     * 安装
     */
    @MainThread
    @Nullable
    public String install(Application context, boolean isAbi64) {
        // The base version returns null; subclasses override it with their own install step.
        return null;
    }

    /**
     * 供使用方扩展方法
     */
    @MainThread
    public void monitorCrash() {
    }

    /**
     * 供使用方扩展方法
     */
    @MainThread
    public void monitorCrashFinish() {
    }

    public boolean migrate() {
        // Copies only when the download path is an existing regular file whose md5 equals
        // getMd5(); a missing file, a mismatch or an exception all return false.
        File downloadFile = new File(getDownloadPath());
        if (downloadFile.exists() && downloadFile.isFile()) {
            String downloadMd5 = FileMd5Utils.calculateMd5(downloadFile);
            if (getMd5().equals(downloadMd5)) {
                try {
                    // The old install file is removed first, and the result is whatever
                    // copyWithFallback returns.
                    FileUtils.deleteFile(new File(getInstallPath()));
                    return SafeFileCopier.copyWithFallback(getDownloadPath(), getInstallPath());
                } catch (Exception e) {
                    Logger2.warn("migrate error: " + Log.getStackTraceString(e));
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    public boolean inLocal() {
        // With FenririaState.loggable set, so entries count as local with no file check at all.
        if (FenririaState.loggable && isSoType()) {
            return true;
        }
        File installFile = new File(getInstallPath());
        if (!installFile.exists()) {
            return false;
        }
        // A cached id skips hashing; ids not in the cache are hashed on every call.
        if (FenririaState.cachedEntries.size() > 0 && FenririaState.cachedEntries.contains(id)) {
            return true;
        }
        String installStatus = FileMd5Utils.calculateMd5(installFile);
        return getMd5().equals(installStatus);
    }

    public boolean isRawType() {
        return "raw".equals(type);
    }

    public boolean isSoType() {
        return "so".equals(type);
    }

    public void setRawType() {
        type = "raw";
    }

    public void setSoType() {
        type = "so";
    }

    /**
     * Example: type "so", id "42", fileName "a.so" gives
     * <filesDir>/fenriria/so/42/downloadOrigin/a.so.
     */
    public String getDownloadOriginPath() {
        // Example: type "so", id "42", fileName "a.so" gives
        // <filesDir>/fenriria/so/42/downloadOrigin/a.so.
        return fenririaFilesDir() + "/" + type + "/" + id + "/downloadOrigin" + "/" + fileName;
    }

    public String getDownloadZipPath() {
        // Example: id "42", fileName "a.so" gives <filesDir>/fenriria/so/42/downloadZip/a.so.zip.
        return fenririaFilesDir() + "/" + type + "/" + id + "/downloadZip" + "/" + fileName + ".zip";
    }

    public String getDownloadPath() {
        // Only isZip == 1 selects the zip path; 0 or any other value selects the origin path.
        return isZip == 1 ? getDownloadZipPath() : getDownloadOriginPath();
    }

    public File getDownloadFile() {
        return new File(getDownloadPath());
    }

    public String getInstallPath() {
        return fenririaFilesDir() + "/" + type + "/" + id + "/install" + "/" + fileName;
    }

    public String getUnzipFile() {
        return getUnzipParent() + "/" + fileName;
    }

    public String getUnzipParent() {
        return fenririaFilesDir() + "/" + type + "/" + id + "/unzip";
    }

    /**
     * Runs the same checks as inLocal but cleans up as it goes, so calling it can delete files and
     * change the cache.
     */
    public boolean canInstall() {
        if (FenririaState.loggable && isSoType()) {
            return true;
        }
        File installFile = new File(getInstallPath());
        if (!installFile.exists()) {
            // A missing install file also invalidates the cached id and the unzip folder, so a
            // later install starts from nothing.
            FenririaState.cachedEntries.remove(id);
            try {
                app.zennoria.FileUtils.deleteRecursively(new File(getUnzipParent()));
                FileUtils.deleteFile(new File(getUnzipParent()));
            } catch (Exception e) {
                // Cleanup failures are only logged; the result is still false.
                Logger2.warn("canInstall error when delete so & zip: " + Log.getStackTraceString(e));
            }
            return false;
        }
        if (FenririaState.cachedEntries.size() > 0 && FenririaState.cachedEntries.contains(id)) {
            return true;
        }
        String installStatus = FileMd5Utils.calculateMd5(installFile);
        boolean isMD5Same = getMd5().equals(installStatus);
        // md5不一致删除安装文件
        if (!isMD5Same){
            // Deleting a mismatched file sends the next call into the missing-file branch, which
            // then clears the cache entry and the unzip folder.
            FileUtils.deleteFile(installFile);
        }
        return isMD5Same;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on id alone: entries with the same non-empty id are equal even if type or
        // fileName differ, and entries with empty or null ids equal only themselves.
        return obj instanceof FenririaEntry
                && !TextUtils.isEmpty(getId())
                && !TextUtils.isEmpty(((FenririaEntry) obj).getId())
                && getId().equals(((FenririaEntry) obj).getId());
    }

    public long getSize() {
        // so类型 32位系统单独处理
        if (isSoType() && !AbiSupport.use64BitAbi()) {
            return size_32;
        }
        return size;
    }

    public String toJson() {
        // The type field is written along with the rest, and restore reads it to pick the
        // subclass.
        return new Gson().toJson(this);
    }

    public String simpleName() {
        // Shows id and fileName, while toString below shows name and fileName instead.
        return "{id: " + id + ", fileName: " + fileName + "}";
    }

    @Override
    public String toString() {
        return "FenririaEntry{" +
                "name='" + name + '\'' +
                ", fileName='" + fileName +
                "'}";
    }
}
