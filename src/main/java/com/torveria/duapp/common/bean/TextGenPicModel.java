/*
 * Holds the text, template id, template type and entry source for generating a picture from text,
 * and moves all four strings through a Parcel.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextGenPicModel implements Parcelable {
    public String text;//文字
    public String templateId;//模板ID
    public String templateType;//模板类型
    public String enterSource;//入口来源

    public TextGenPicModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.templateId);
        dest.writeString(this.templateType);
        dest.writeString(this.enterSource);
    }

    /**
     * Reads the four strings in the same order writeToParcel wrote them. Because all four are
     * strings, changing the order on one side would only mix up the values and would not fail.
     */
    public TextGenPicModel(Parcel in) {
        this.text = in.readString();
        this.templateId = in.readString();
        this.templateType = in.readString();
        this.enterSource = in.readString();
    }

    public static final Creator<TextGenPicModel> CREATOR = new Creator<TextGenPicModel>() {
        @Override
        public TextGenPicModel createFromParcel(Parcel source) {
            return new TextGenPicModel(source);
        }

        @Override
        public TextGenPicModel[] newArray(int size) {
            return new TextGenPicModel[size];
        }
    };
}
