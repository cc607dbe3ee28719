package com.torveria.model.publish;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved publish draft, one row of DuDataBase's PublishDraftModel table (columns as its
 * migrations 7->8 and 11->12 create them).
 */
@Entity
public class PublishDraftModel {
    @PrimaryKey
    @NonNull
    public String draftId = "";
    public long createTime;
    public long updateTime;
    public String userId;
    public int from;
    public String orderId;
    public String topicId;
    public String missionId;
    public String draftValue;
    public String uploadId;
}
