package com.torveria.model.publish;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A pending upload of a publish draft (PublishDraftModel.uploadId), a row of DuDataBase's
 * UploadTaskModel table (columns as migration 11->12 creates them).
 */
@Entity
public class UploadTaskModel {
    @PrimaryKey
    @NonNull
    public String uploadId = "";
    public int type;
    @NonNull
    public String value = "";
}
