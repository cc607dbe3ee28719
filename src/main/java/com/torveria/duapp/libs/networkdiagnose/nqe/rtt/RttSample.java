/*
 * Immutable sample holding a long value, a timestamp and the signal level taken from
 * NetworkInfoManager when the sample is built. This package uses it for RTT samples and for
 * throughput samples. The no-argument constructor passes mask 7, so both value and timestamp
 * become -1. Equality and hashing cover all three fields, so two samples with the same value and
 * time but different signal levels are unequal.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RttSample {
   public final long value;
   public final long timestamp;
   public final int signalStrength;

   public RttSample() {
      this(0L, 0L, 7);
   }

   // The last argument is a mask: bit 1 sets value and bit 2 sets timestamp to -1.
   public RttSample(long value, long timestamp, int defaultsMask) {
      // Read on every construction, so each sample records the signal level current at that
      // moment.
      int signalLevel = NetworkInfoManager.INSTANCE.networkInfo().getSignalLevel();
      long sampleValue = (defaultsMask & 1) != 0 ? -1L : value;
      long sampleTimestamp = (defaultsMask & 2) != 0 ? -1L : timestamp;
      this.value = sampleValue;
      this.timestamp = sampleTimestamp;
      this.signalStrength = signalLevel;
   }

   @Override
   @NotNull
   public final String toString() {
      return new StringBuilder("Sample(value=").append(this.value).append(", timestamp=").append(this.timestamp)
            .append(", signalStrength=").append(this.signalStrength).append(')').toString();
   }

   @Override
   public final int hashCode() {
      long value = this.value;
      // Folds each long into 32 bits the way Long.hashCode does, then combines the fields with
      // factor 31.
      int result = (int)(value ^ value >>> 32);
      long timestamp = this.timestamp;
      result = result * 31 + (int)(timestamp ^ timestamp >>> 32);
      return result * 31 + this.signalStrength;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RttSample)) {
         return false;
      } else {
         RttSample sample = (RttSample)other;
         if (this.value != sample.value) {
            return false;
         } else if (this.timestamp != sample.timestamp) {
            return false;
         } else {
            return this.signalStrength == sample.signalStrength;
         }
      }
   }
}
