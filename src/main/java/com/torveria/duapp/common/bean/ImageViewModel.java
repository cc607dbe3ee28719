package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery or an upload: its url (or local path) and original url, size, media
 * type (0 image), time and duration, position in its list and where it came from.
 */
public class ImageViewModel implements Parcelable {
    public String url;
    public String originUrl;
    public String path;
    public int width;
    public int height;
    public int type;
    public long time;
    public long duration;
    public int position;
    public int from;

    public ImageViewModel() {
    }

    protected ImageViewModel(Parcel in) {
        url = in.readString();
        originUrl = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        type = in.readInt();
        time = in.readLong();
        duration = in.readLong();
        position = in.readInt();
        from = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(originUrl);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
        dest.writeLong(time);
        dest.writeLong(duration);
        dest.writeInt(position);
        dest.writeInt(from);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageViewModel> CREATOR = new Creator<ImageViewModel>() {
        @Override
        public ImageViewModel createFromParcel(Parcel in) {
            return new ImageViewModel(in);
        }

        @Override
        public ImageViewModel[] newArray(int size) {
            return new ImageViewModel[size];
        }
    };
}
