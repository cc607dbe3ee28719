/*
 * Parcelable description of a small badge: its pixel size, margins and icon resource. Default
 * sizes are converted from dp using the app's screen density.
 */
package com.torveria.duapp.modules.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareRightFlagBean implements Parcelable {

    /**
     * Rounds to the nearest pixel. At density 2.5, 19 dp gives 19 * 2.5 + 0.5 = 48.0, which casts
     * to 48.
     */
    public static int dip2px(float dpValue) {
        final float scale = ShareGlobals.appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Field initializers call dip2px in every constructor, including the Parcel one, where the
     * values are then overwritten. ShareGlobals.appContext must therefore be set before any
     * instance is created.
     */
    public int width = dip2px(19);

    public int height = dip2px(12);

    public int topMargin = dip2px(14);

    public int rightMargin = dip2px(11);

    public int iconRes = 2131558438;

    public ShareRightFlagBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.iconRes);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: width, height, topMargin,
     * rightMargin, iconRes. Changing one order without the other mixes up the values.
     */
    public ShareRightFlagBean(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.topMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.iconRes = in.readInt();
    }

    public static final Creator<ShareRightFlagBean> CREATOR = new Creator<ShareRightFlagBean>() {
        @Override
        public ShareRightFlagBean createFromParcel(Parcel source) {
            return new ShareRightFlagBean(source);
        }

        @Override
        public ShareRightFlagBean[] newArray(int size) {
            return new ShareRightFlagBean[size];
        }
    };
}
