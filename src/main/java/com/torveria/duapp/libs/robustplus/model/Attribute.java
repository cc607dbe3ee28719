/*
 * Holds one patch's metadata and moves it between JSON and a .config file. tryCreate reads the
 * file under a shared lock, parses it with stringToObject and jsonToObject, and records the source
 * path; a read or parse failure yields null instead of an exception. available() checks the
 * required fields, and write() serialises the fields back into versionDir/targetVersion.config,
 * the file name PatchUtils.loadPatch looks for.
 */
package com.torveria.duapp.libs.robustplus.model;

import app.robust.monitor.RobustLog;
import monitor.TextChecks;

import com.torveria.duapp.libs.robustplus.helper.FilePaths;

import fileio.FileTextIo;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补丁元信息
 * */
public class Attribute {
    /**
     * 该补丁的元数据文件的实际所在路径
     * */
    private String path;

    /**
     * 补丁序号
     * */
    private String patchId;

    /**
     * 该补丁能运行的构建版号
     * */
    private String buildVersion;

    /**
     * 该补丁的目标版本
     * */
    private String targetVersion;

    /**
     * 下载地址
     * */
    private String url;

    /**
     * 下载地址（备）
     * */
    private String backupUrl;

    /**
     * 补丁文件的加密 md5
     * */
    private String md5Encrypt;

    /**
     * 补丁文件的 md5
     * */
    private String md5;

    /**
     * 是否异步
     * */
    private String isAsync;

    /**
     * 元信息的版本
     * */
    private String timestamp;

    /**
     * Names from the optional "available" array; null when the key is absent or the array is
     * empty.
     */
    private List<String> available;
    /**
     * Kept as text; PatchUtils.canHotInstall treats only "1" as true.
     */
    private String hotAvailable;

    /**
     * Instances are created only in jsonToObject, so each one has passed its parsing.
     */
    private Attribute() {
    }

    /**
     * 判断是不是补丁元数据文件
     * */
    public static boolean isAttributeFile(String fileName) {
        return fileName.endsWith(".config");
    }

    /**
     * All keys except backupUrl and available are required: getString throws JSONException on a
     * missing key and the whole result becomes null, while optString gives an empty string for a
     * missing backupUrl. md5Encrypt is not read here and stays null.
     */
    public static Attribute jsonToObject(JSONObject jsonObject) {
        Attribute attribute = null;
        if (jsonObject == null) {
            RobustLog.log("jsonObject null");
            return null;
        }
        try {
            attribute = new Attribute();
            // 补丁文件的 md5
            attribute.setMd5(jsonObject.getString("md5"));
            // 该补丁能运行的构建版号
            attribute.setBuildVersion(jsonObject.getString("buildVersion"));
            // 该补丁的目标版本
            attribute.setTargetVersion(jsonObject.getString("targetVersion"));
            // 下载地址
            attribute.setUrl(jsonObject.getString("url"));
            // 下载地址（备）
            attribute.setBackupUrl(jsonObject.optString("backupUrl"));
            // 是否异步
            attribute.setIsAsync(jsonObject.getString("isAsync"));
            // 是否可热安装
            attribute.setHotAvailable(jsonObject.getString("hotAvailable"));
            // 元信息的版本
            attribute.setTimestamp(jsonObject.getString("timestamp"));
            // 补丁序号
            attribute.setPatchId(jsonObject.getString("patchId"));
            // A present but empty array leaves available null rather than an empty list, the same
            // as an absent key.
            if (jsonObject.has("available")) {
                JSONArray availables = jsonObject.getJSONArray("available");
                if (availables != null && availables.length() != 0) {
                    int length = availables.length();
                    List<String> result = new ArrayList<>();
                    for (int pos = 0; pos < length; pos++) {
                        // An element getString cannot coerce throws and discards the whole
                        // attribute.
                        result.add(availables.getString(pos));
                    }
                    attribute.setAvailable(result);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            RobustLog.logMessage(e.getLocalizedMessage());
            return null;
        }
        return attribute;
    }

    /**
     * 读取数据
     * @param path 文件路径
     *
     * @return 返回读取的字符串，读取失败则返回 null
     * */
    private static String lockedRead(final String path) {
        /**
         * 以只读的方式打开文件
         * */
        RobustLog.log("create attr: " + path);
        // Opens read-only and takes a shared lock over the whole file (position 0, length
        // Long.MAX_VALUE), so readers do not block each other; a shared lock needs a readable
        // channel, which mode "r" gives.
        try (
                RandomAccessFile randomAccessFile = new RandomAccessFile(path, "r");
                /**
                 * 获取文件通道
                 * */
                FileChannel fileChannel = randomAccessFile.getChannel()
        ) {
            /**
             * 加文件锁后再读取
             * */
            try (final FileLock fileLock = fileChannel.lock(0L, Long.MAX_VALUE, true)) {
                // 逐行读取内容
                StringBuilder oldBuilder = new StringBuilder();
                String line;
                // readLine drops line terminators, so lines are joined with nothing between them.
                while ((line = randomAccessFile.readLine()) != null) {
                    oldBuilder.append(line);
                }
                // Returning inside the nested try releases the lock before the channel and the
                // file are closed.
                return oldBuilder.toString();
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or a lock error, is logged and reported as null.
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Invalid JSON text is logged and gives null; valid JSON goes on to jsonToObject, which may
     * also return null.
     */
    public static Attribute stringToObject(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonToObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            RobustLog.logMessage(e.getLocalizedMessage());
        }
        return null;
    }

    public static Attribute tryCreate(final String attributePath) {
        // content is null when the file could not be read, and tryCreate then returns null.
        String content = lockedRead(attributePath);
        if (content != null) {
            final Attribute attribute = stringToObject(content);
            if (attribute == null) {
                RobustLog.log("null attribute");
                return null;
            }
            RobustLog.log("create2: " + attribute);
            // path records where the metadata was read from; write() does not use it and derives
            // its own target path.
            attribute.setPath(attributePath);
            return attribute;
        }
        return null;
    }

    /**
     * 判断是否为可用的补丁
     *
     * @return 是否可用
     * */
    public boolean available() {
        // Only these four fields decide usability; patchId, isAsync, timestamp and hotAvailable
        // are only required to be present in the JSON.
        return TextChecks.isNonEmpty(getBuildVersion())
                && TextChecks.isNonEmpty(getTargetVersion())
                && TextChecks.isNonEmpty(getMd5())
                && TextChecks.isNonEmpty(getUrl());
    }

    public List<String> getAvailable() {
        return available;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getHotAvailable() {
        return hotAvailable;
    }

    public String getIsAsync() {
        return isAsync;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * 获取补丁文件的加密 md5
     * */
    public String getMd5Encrypt() {
        return md5Encrypt;
    }

    public String getPatchId() {
        return patchId;
    }

    public String getPath() {
        return path;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setAvailable(List<String> available) {
        this.available = available;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setHotAvailable(String hotAvailable) {
        this.hotAvailable = hotAvailable;
    }

    public void setIsAsync(String isAsync) {
        this.isAsync = isAsync;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 设置补丁文件的加密 md5
     * */
    public void setMd5Encrypt(String md5Encrypt) {
        this.md5Encrypt = md5Encrypt;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Attribute{" +
                "path='" + path + '\'' +
                ", patchId='" + patchId + '\'' +
                ", buildVersion='" + buildVersion + '\'' +
                ", targetVersion='" + targetVersion + '\'' +
                ", url='" + url + '\'' +
                ", md5Encrypt='" + md5Encrypt + '\'' +
                ", md5='" + md5 + '\'' +
                ", isAsync='" + isAsync + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", hotAvailable='" + hotAvailable + '\'' +
                ", available=" + available +
                '}';
    }

    /**
     * Serialises the fields and saves them as versionDir/targetVersion.config. path and md5Encrypt
     * are not written. Returns the result of FileTextIo.write, or false when building the JSON
     * fails.
     */
    public boolean write() {

        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // output.
            jsonObject.put("md5", getMd5());
            jsonObject.put("buildVersion", getBuildVersion());
            jsonObject.put("targetVersion", getTargetVersion());
            jsonObject.put("url", getUrl());
            jsonObject.put("backupUrl", getBackupUrl());
            jsonObject.put("isAsync", getIsAsync());
            jsonObject.put("hotAvailable", getHotAvailable());
            jsonObject.put("timestamp", getTimestamp());
            RobustLog.log("patchId = " + getPatchId());
            jsonObject.put("patchId", getPatchId());
            // Null entries are skipped; an empty list still writes an empty array, which
            // jsonToObject reads back as a null list.
            if (null != getAvailable()) {
                JSONArray jsonArray = new JSONArray();
                for (String item : getAvailable()) {
                    if (null != item) {
                        jsonArray.put(item);
                    }
                }
                jsonObject.put("available", jsonArray);
            }
            String contentWrite = jsonObject.toString();

            // The file name comes from targetVersion, not from path.
            File file = new File(FilePaths.getVersionDir() + File.separator + getTargetVersion() + ".config");

            // An existing file is deleted before writing; when there is none, the parent folders
            // are created instead, since the directory may not exist yet.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
            }

            return FileTextIo.write(contentWrite, file.getAbsolutePath());
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }
}
