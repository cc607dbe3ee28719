/*
 * Key pairing a timestamp with a double weight, with equals and hashCode over both fields. Weights
 * are compared with Double.compare and hashed via doubleToLongBits. As a result, NaN equals NaN
 * and 0.0 differs from -0.0, which keeps equals consistent with hashCode.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SampleKey {
   public final long timestamp;
   public final double weight;

   public SampleKey(long timestamp, double weight) {
      this.timestamp = timestamp;
      this.weight = weight;
   }

   @Override
   public final int hashCode() {
      long timestamp = this.timestamp;
      int result = (int)(timestamp ^ timestamp >>> 32);
      long weightBits = Double.doubleToLongBits(this.weight);
      return result * 31 + (int)(weightBits ^ weightBits >>> 32);
   }

   @Override
   @NotNull
   public final String toString() {
      // The weight is printed as a truncated percentage. For example, timestamp 500 with weight
      // 0.257 prints as 500-w25.
      return "" + this.timestamp + "-w" + (int)(this.weight * (double)100);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SampleKey)) {
         return false;
      } else {
         SampleKey key = (SampleKey)other;
         if (this.timestamp != key.timestamp) {
            return false;
         } else {
            return Double.compare(this.weight, key.weight) == 0;
         }
      }
   }
}
