/*
 * An immutable pair of coarse and fine location grant flags, with value equality.
 */
package com.torveria.duapp.libs.location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationPermissionGrantedState {

    public final boolean coarseLocation;

    public final boolean fineLocation;

    @Override
    public int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, combined as 31 *
        // coarse + fine. For example, coarse true and fine false give 1231 * 31 + 1237 = 39398.
        return ((this.coarseLocation ? 1231 : 1237) * 31) + (this.fineLocation ? 1231 : 1237);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also rejects null, and since the class is final it only matches
        // this exact type.
        if (!(obj instanceof LocationPermissionGrantedState)) {
            return false;
        }
        LocationPermissionGrantedState locationPermissionGrantedState = (LocationPermissionGrantedState) obj;
        if (this.coarseLocation != locationPermissionGrantedState.coarseLocation) {
            return false;
        }
        return this.fineLocation == locationPermissionGrantedState.fineLocation;
    }

    @Override
    @NotNull
    public String toString() {
        return "LocationPermissionGrantedState(coarseLocation=" + this.coarseLocation + ", fineLocation=" + this.fineLocation + ")";
    }

    public LocationPermissionGrantedState(boolean coarseLocation, boolean fineLocation) {
        this.coarseLocation = coarseLocation;
        this.fineLocation = fineLocation;
    }
}
