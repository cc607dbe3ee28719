/*
 * Describes one picked image or video: path, size, type, MIME type, store id, live-photo data and
 * rotation. It can be parceled to pass between components, and sorts newest first by time. Two
 * items are equal when their paths match ignoring case and their times are the same, and the hash
 * uses time alone so it agrees with that.
 */
package com.torveria.duapp.modules.imagepicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.AppLogger;

import com.torveria.duapp.common.bean.LivePhotoInfo;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.enums.MediaRotate;
import com.torveria.duapp.modules.imagepicker.enums.Source;

import java.util.ArrayList;
import java.util.List;

public class ImageItem implements Parcelable, Comparable<ImageItem>, Cloneable {
    public String galleryPath;
    public String path;
    public String name;
    /**
     * Milliseconds when built by ImageDataSource; ordering, equality and hashing all depend on it.
     */
    public long time;
    public int pos;
    public long size;
    public int width;
    public int height;
    public long id;
    public long duration;
    public boolean isSelect;
    public ImageType type;
    public String mimeType;
    public Source source = Source.UNKNOWN;

    /**
     * 实况属性
     */
    @Nullable
    public LivePhotoInfo live;

    /**
     * Nullable, but parceled as 0 when null, so after a round trip null becomes false.
     */
    public Boolean tempIsLivePhoto;

    public int tempLivePhotoStatus = 1;

    public MediaRotate rotate = MediaRotate.ROTATE_UNKNOWN;

    /**
     * Fields must be read in exactly the order writeToParcel writes them; any mismatch shifts
     * every later value.
     */
    public ImageItem(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        width = in.readInt();
        height = in.readInt();
        int tmpType = in.readInt();
        // -1 stands for a null type; other values are enum ordinals, so reordering ImageType
        // changes what parceled values mean.
        type = tmpType == -1 ? null : ImageType.values()[tmpType];
        duration = in.readLong();
        pos = in.readInt();
        size = in.readLong();
        id = in.readLong();
        mimeType = in.readString();
        // Matched by the enum's own value rather than ordinal; an unknown value falls back to
        // Source.UNKNOWN.
        int sourceValue = in.readInt();
        Source matchedSource = null;
        for (Source candidate : Source.values()) {
            if (candidate.getValue() == sourceValue) {
                matchedSource = candidate;
                break;
            }
        }
        source = matchedSource == null ? Source.UNKNOWN : matchedSource;
        live = in.readParcelable(ImageItem.class.getClassLoader());
        tempIsLivePhoto = in.readInt() != 0;
        tempLivePhotoStatus = in.readInt();
        // Same lookup as source, falling back to ROTATE_UNKNOWN for an unmatched value.
        int rotateValue = in.readInt();
        MediaRotate matchedRotate = null;
        for (MediaRotate candidate : MediaRotate.values()) {
            if (candidate.getValue() == rotateValue) {
                matchedRotate = candidate;
                break;
            }
        }
        rotate = matchedRotate == null ? MediaRotate.ROTATE_UNKNOWN : matchedRotate;
        galleryPath = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    /**
     * The Long is unboxed into time, so it must not be null.
     */
    public ImageItem(String path, String name, Long timeString) {
        this.path = path;
        this.name = name;
        this.time = timeString;
    }

    public ImageItem(String path, Source source) {
        this.path = path;
        this.source = source;
    }

    /**
     * Keeps input order; a null list is not accepted.
     */
    public static ArrayList<String> imgList2StrList(List<ImageItem> images) {
        ArrayList<String> data = new ArrayList<String>();
        for (int i = 0; i < images.size(); i++) {
            data.add(images.get(i).path);
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeLong(duration);
        dest.writeInt(pos);
        dest.writeLong(size);
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeInt(source.getValue());
        dest.writeParcelable(live, flags);
        // null and false are both written as 0.
        dest.writeInt(tempIsLivePhoto == null ? 0 : tempIsLivePhoto ? 1 : 0);
        dest.writeInt(tempLivePhotoStatus);
        dest.writeInt(rotate.getValue());
        dest.writeString(galleryPath);
    }

    @Override
    @NonNull
    public ImageItem clone() {
        try {
            return (ImageItem) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.errorWithThrowable("imagePicker", e, e.getMessage());
            return this;
        }
    }


    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            if (other == null) {
                return false;
            }
            return this.path.equalsIgnoreCase(other.path) && this.time == other.time;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int; items equal by path and time always share it.
        return (int) (time ^ (time >>> 32));
    }

    public Uri getUri() {
        StringBuilder sb = new StringBuilder();
        sb.append(isVideo() ? "content://media/external/video/media/" : "content://media/external/images/media/");
        sb.append(id);
        return Uri.parse(sb.toString());
    }

    @Override
    public int compareTo(@NonNull ImageItem another) {
        // Arguments are swapped so larger times sort first: times 200 and 100 order as 200, then
        // 100.
        return Long.compare(another.time, time);
    }

    public boolean isVideo() {
        return this.type == ImageType.TYPE_VIDEO;
    }

    public boolean isGif() {
        return this.type == ImageType.TYPE_GIF;
    }

    public boolean isLivePhoto() {
        return live != null;
    }
    /**
     * True only when live data exists and is neither edited nor disabled.
     */
    public boolean isLivePhotoOpen() {
        return live != null && !live.getEdited() && !live.getDisabled();
    }

}
