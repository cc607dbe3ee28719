/*
 * Mutable data holder for one preload result, passed by MediaManager.callPreloadInfoFinish to the
 * registered preloading callback. Its fields are package-private, so code in this package can set
 * them directly, while other code goes through the getters and setters.
 */
package com.torveria.mediacache;

import java.util.Map;

public class PreloadCallbackInfo {

    /**
     * Plain values with no validation; the setters accept anything, including negative lengths or
     * a null URL.
     */
    String url;
    long offset;
    long rangeLength;
    boolean is_success;
    boolean is_exist;
    boolean is_cancle;
    long file_length;
    int error_code;
    String error_msg;
    /**
     * Both maps are held by reference: setters store the given map and getters return that same
     * map, so changes made on either side are visible on the other. Either map may be null.
     */
    Map<String, String> customInfo;
    Map<String, String> taskInfo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getRangelength() {
        return rangeLength;
    }

    public void setRangelength(long rangeLength) {
        this.rangeLength = rangeLength;
    }

    public boolean isSuccess() {
        return is_success;
    }

    public void setIsSuccess(boolean is_success) {
        this.is_success = is_success;
    }

    public boolean isExist() {
        return is_exist;
    }

    public void setIsExist(boolean is_exist) {
        this.is_exist = is_exist;
    }

    public boolean isCancle() {
        return is_cancle;
    }

    public void setIsCancle(boolean is_cancle) {
        this.is_cancle = is_cancle;
    }

    public long getFilelength() {
        return file_length;
    }

    public void setFileLength(long file_length) {
        this.file_length = file_length;
    }

    public int getErrorCode() {
        return error_code;
    }

    public void setErrorCode(int error_code) {
        this.error_code = error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public void setErrorMsg(String error_msg) {
        this.error_msg = error_msg;
    }

    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }

    public Map<String, String> getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(Map<String, String> taskInfo) {
        this.taskInfo = taskInfo;
    }

    @Override
    public String toString() {
        // Lists every field. String values are wrapped in single quotes, and null strings or maps
        // print as null.
        return "PreloadCallbackInfo{" +
                "url='" + url + '\'' +
                ", offset=" + offset +
                ", rangelength=" + rangeLength +
                ", is_success=" + is_success +
                ", is_exist=" + is_exist +
                ", is_cancle=" + is_cancle +
                ", file_length=" + file_length +
                ", error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                ", customInfo=" + customInfo +
                ", taskInfo=" + taskInfo +
                '}';
    }
}
