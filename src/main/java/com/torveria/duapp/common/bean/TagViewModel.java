/*
 * Describes one tag by id, name, x and y position and direction. It carries these through a Parcel
 * in the order int, string, float, float, int, and the Parcel constructor reads them back in the
 * same order.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签信息数据
 */
public class TagViewModel extends SCViewModel implements Parcelable {
    public int tagId;
    public String tagName;
    public float x;
    public float y;
    public int direction;

    public TagViewModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the five fields declared here go into the Parcel. No call reaches SCViewModel, so
     * anything it holds is not carried across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeInt(this.direction);

    }

    public TagViewModel(Parcel in) {
        tagId = in.readInt();
        this.tagName = in.readString();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.direction = in.readInt();
    }

    public static final Creator<TagViewModel> CREATOR = new Creator<TagViewModel>() {
        @Override
        public TagViewModel createFromParcel(Parcel source) {
            return new TagViewModel(source);
        }

        @Override
        public TagViewModel[] newArray(int size) {
            return new TagViewModel[size];
        }
    };
}
