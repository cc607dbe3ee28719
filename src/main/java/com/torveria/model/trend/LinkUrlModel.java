/*
 * Describes one link entry with url, name, content id, numeric type and id, parcelled in that
 * order, plus a check on type for screenshots.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkUrlModel implements Parcelable {


    /**
     * Only type values 2 and 3 count, so type 3 gives true, while 1 or the default 0 gives false.
     */
    public boolean isScreenShot() {
        return type == 2 || type == 3;
    }

    public String url;
    public String name;
    public String contentId;
    public int type;

    public String id;

    public LinkUrlModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeString(this.contentId);
        dest.writeInt(this.type);
        dest.writeString(this.id);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, and type is the only int
     * among the strings.
     */
    public LinkUrlModel(Parcel in) {
        this.url = in.readString();
        this.name = in.readString();
        this.contentId = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
    }

    public static final Creator<LinkUrlModel> CREATOR = new Creator<LinkUrlModel>() {
        public LinkUrlModel createFromParcel(Parcel source) {
            return new LinkUrlModel(source);
        }

        public LinkUrlModel[] newArray(int size) {
            return new LinkUrlModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
