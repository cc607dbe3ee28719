/*
 * Describes one file as it is processed and uploaded. It keeps the local and temporary paths, the
 * upload URL, the byte size, a status code, flags for upload and compression, width and height, a
 * name and a crop value. It extends SCViewModel and adds only a debug string.
 */
package com.torveria.model;

import com.torveria.duapp.common.bean.SCViewModel;

public class FileViewModel extends SCViewModel {
    public String filePath;  //文件本地路径
    public String tempFilePath;  //临时文件路径
    public String uploadUrl;  //文件上传路径
    public long bytes;  //文件字节大小
    public int status; //文件操作状态
    public boolean isUpload;    // 是否上传
    public boolean isCompression; // 是否压缩完成
    public int w; //宽
    public int h; //高
    public String imageName;
    public String crop;

    @Override
    public String toString() {
        // The text lists paths, URL, size, status, dimensions and crop, and leaves out isUpload,
        // isCompression and imageName.
        return "FileViewModel [" +
                "filePath=" + filePath +
                ", tempFilePath=" + tempFilePath +
                ", uploadUrl=" + uploadUrl +
                ", bytes=" + bytes +
                ", status=" + status +
                ", w=" + w +
                ", h=" + h +
                ", crop=" + crop +
                "]";
    }
}
