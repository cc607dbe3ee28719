/*
 * Reads one Parcelable from a Parcel and appends it to the list, using the class loader of cls to
 * resolve its stored class name, then returns value plus increment for the caller's counter;
 * queue-thread exceptions are handed to ReanimatedMessageQueueThreadBase.a.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;

import com.facebook.react.bridge.queue.QueueThreadExceptionHandler;
import com.swmansion.reanimated.ReanimatedMessageQueueThreadBase;

import java.util.ArrayList;

public final class ParcelableReader implements QueueThreadExceptionHandler {
    public static int addParcelable(Class cls, Parcel parcel, ArrayList arrayList, int value, int increment) {
        arrayList.add(parcel.readParcelable(cls.getClassLoader()));
        return increment + value;
    }

    @Override
    public void handleException(Exception exc) {
        ReanimatedMessageQueueThreadBase.a(exc);
    }
}
