package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.annotation.Keep;

import com.torveria.duapp.disk.model.FileDiskInfo;

import java.util.List;

@Keep
class FileDeleteCheckTask$FileDiskUploadModel {
    public boolean isDebug;
    public String version;
    public String clearType;
    public String trace_id;
    public long duration;
    public String user_id;
    public String device_uuid;
    public String device_brand;
    public String device_model;
    public String device_os;
    public String device_os_version;
    public String device_name;
    public String app_name;
    public String bundle_id;
    public List<FileDiskInfo> file_list;
    public long disk_total_size;
    public long disk_left_size;
    public long can_delete_size;
    public long used_size;
    public String innerDir;
    public String externalDir;
    public String app_version_code;

    public FileDeleteCheckTask$FileDiskUploadModel() {
    }
}
