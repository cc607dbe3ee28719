/*
 * A Parcelable holder for a crash's stack lines, written to and read from a Parcel as a single
 * string list. getStacks creates an empty ArrayList when the field is null, so it never returns
 * null. setStacks can store null again, and writeToParcel writes whatever the field holds at that
 * moment.
 */
package com.torveria.duapp.libs.safecenter.crash;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CrashInfo implements Parcelable {

    private List<String> stacks;

    public CrashInfo() {
    }

    public List<String> getStacks() {
        if (stacks == null) {
            stacks = new ArrayList<>();
        }
        return stacks;
    }

    public void setStacks(List<String> stacks) {
        this.stacks = stacks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.stacks);
    }

    public CrashInfo(Parcel in) {
        this.stacks = in.createStringArrayList();
    }

    public static final Creator<CrashInfo> CREATOR = new Creator<CrashInfo>() {
        @Override
        public CrashInfo createFromParcel(Parcel source) {
            return new CrashInfo(source);
        }

        @Override
        public CrashInfo[] newArray(int size) {
            return new CrashInfo[size];
        }
    };
}
