/*
 * Immutable value holding a match count and a match price. equals, hashCode and toString all cover
 * both fields, so two instances with the same pair compare equal, hash alike and print alike.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchTrackSelectionInfo {

    public final int matchNum;

    public final long matchPrice;

    public MatchTrackSelectionInfo(int i, long j) {
        this.matchNum = i;
        this.matchPrice = j;
    }

    @Override
    public int hashCode() {
        // Combines the fields as matchNum * 31 plus the long hash of matchPrice, which XORs its
        // high and low 32 bits. For matchNum 2 and matchPrice 100 the high bits are zero, giving
        // 62 + 100 = 162.
        int i = this.matchNum * 31;
        long j = this.matchPrice;
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("MatchTrackSelectionInfo(matchNum=");
        sb.append(this.matchNum);
        sb.append(", matchPrice=");
        return sb.append(this.matchPrice).append(")").toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchTrackSelectionInfo)) {
            return false;
        }
        MatchTrackSelectionInfo matchTrackSelectionInfo = (MatchTrackSelectionInfo) obj;
        if (this.matchNum != matchTrackSelectionInfo.matchNum) {
            return false;
        }
        return this.matchPrice == matchTrackSelectionInfo.matchPrice;
    }
}
