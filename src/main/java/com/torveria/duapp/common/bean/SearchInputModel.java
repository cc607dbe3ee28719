/*
 * Holds the jump type, placeholder hint and default search text of a search box and carries them
 * through a Parcel. The CREATOR hands each Parcel to the Parcel constructor, which reads one int
 * and two strings in the order writeToParcel wrote them.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索输入框的model
 */
public class SearchInputModel implements Parcelable {

    //跳转类型
    public int type;
    // 输入框的提示文字
    public String placeHolder;
    // 默认填充的搜索词
    public String clickShowText;

    public SearchInputModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.placeHolder);
        dest.writeString(this.clickShowText);
    }

    /**
     * Swapping the two string reads would silently exchange the placeholder and the default text,
     * because both are strings and nothing checks which is which.
     */
    public SearchInputModel(Parcel in) {
        this.type = in.readInt();
        this.placeHolder = in.readString();
        this.clickShowText = in.readString();
    }

    public static final Parcelable.Creator<SearchInputModel> CREATOR = new Parcelable.Creator<SearchInputModel>() {
        @Override
        public SearchInputModel createFromParcel(Parcel source) {
            return new SearchInputModel(source);
        }

        @Override
        public SearchInputModel[] newArray(int size) {
            return new SearchInputModel[size];
        }
    };
}
