/*
 * A named long counter that several threads can add to through an AtomicLong, and that can be
 * passed as a Parcelable. The parcel carries the name and then the current count, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.torveria.duapp.libs.duapm2.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public class Counter implements Parcelable {

  private final String name;

  private final AtomicLong count;

  public Counter(@NonNull String name) {
    this.name = name;
    this.count = new AtomicLong(0);
  }


  private Counter(Parcel in) {
    name = in.readString();
    count = new AtomicLong(in.readLong());
  }

  public static final Parcelable.Creator<Counter> CREATOR = new Parcelable.Creator<Counter>() {

    public Counter createFromParcel(Parcel source) {
      return new Counter(source);
    }

    public Counter[] newArray(int size) {
      return new Counter[size];
    }
  };

  public long getCount() {
    return count.get();
  }

  @NonNull
  public String getName() {
    return name;
  }

  /**
   * Adds value atomically; a negative value lowers the count, and a sum past Long.MAX_VALUE wraps
   * around.
   */
  public void increment(long value) {
    count.addAndGet(value);
  }

  public void setCount(long value) {
    count.set(value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeLong(this.count.get());
  }

}
