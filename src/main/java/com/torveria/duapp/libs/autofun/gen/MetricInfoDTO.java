/*
 * Carries a metric and its content as two nullable strings and moves them across a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.torveria.duapp.libs.autofun.gen;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

public class MetricInfoDTO implements Parcelable{

	@Nullable
	public String metric;
	@Nullable
	public String metricContent;

	public MetricInfoDTO() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.metric);
		dest.writeString(this.metricContent);
	}

	/**
	 * Reads in write order, metric then metricContent; changing the order on one side only would
	 * swap the two values.
	 */
	public MetricInfoDTO(Parcel in) {
		this.metric = in.readString();
		this.metricContent = in.readString();
	}

	/**
	 * Parcel uses this to rebuild instances and arrays of them.
	 */
	public static final Creator<MetricInfoDTO> CREATOR = new Creator<MetricInfoDTO>() {
		@Override
		public MetricInfoDTO createFromParcel(Parcel source) {
			return new MetricInfoDTO(source);
		}

		@Override
		public MetricInfoDTO[] newArray(int size) {
			return new MetricInfoDTO[size];
		}
	};
}
