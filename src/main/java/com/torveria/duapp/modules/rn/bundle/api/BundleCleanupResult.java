/*
 * Value object counting the directories a bundle cleanup scanned, kept, deleted and failed on.
 * Equality, hashing and the text form all use those four counts in the same order. The constructor
 * applies no checks, so the counts need not add up.
 */
package com.torveria.duapp.modules.rn.bundle.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleCleanupResult {
    public final int scannedDirectoryCount;
    public final int keptDirectoryCount;
    public final int deletedDirectoryCount;
    public final int failedDirectoryCount;

    public BundleCleanupResult(int i, int i2, int i3, int i4) {
        this.scannedDirectoryCount = i;
        this.keptDirectoryCount = i2;
        this.deletedDirectoryCount = i3;
        this.failedDirectoryCount = i4;
    }

    @Override
    @NotNull
    public final String toString() {
        // For counts 5, 3, 1, 1 this yields BundleCleanupResult(scannedDirectoryCount=5,
        // keptDirectoryCount=3, deletedDirectoryCount=1, failedDirectoryCount=1).
        StringBuilder l = new StringBuilder("BundleCleanupResult(scannedDirectoryCount=");
        l.append(this.scannedDirectoryCount);
        l.append(", keptDirectoryCount=");
        l.append(this.keptDirectoryCount);
        l.append(", deletedDirectoryCount=");
        l.append(this.deletedDirectoryCount);
        l.append(", failedDirectoryCount=");
        return l.append(this.failedDirectoryCount).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof BundleCleanupResult)) {
            return false;
        }
        BundleCleanupResult bundleCleanupResult = (BundleCleanupResult) obj;
        if (this.scannedDirectoryCount != bundleCleanupResult.scannedDirectoryCount || this.keptDirectoryCount != bundleCleanupResult.keptDirectoryCount || this.deletedDirectoryCount != bundleCleanupResult.deletedDirectoryCount || this.failedDirectoryCount != bundleCleanupResult.failedDirectoryCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31 in field order; e.g. 1, 2, 3, 4 gives
        // ((1*31+2)*31+3)*31+4 = 31810. Large counts wrap around on int overflow, which changes
        // only the hash value, not equality.
        return (((((this.scannedDirectoryCount * 31) + this.keptDirectoryCount) * 31) + this.deletedDirectoryCount) * 31) + this.failedDirectoryCount;
    }
}
