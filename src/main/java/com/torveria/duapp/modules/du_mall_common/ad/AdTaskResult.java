/*
 * Immutable value holding the isSuccess and remove flags of an ad task. Equality, hash and string
 * form are all built from both flags.
 */
package com.torveria.duapp.modules.du_mall_common.ad;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdTaskResult {

    public final boolean isSuccess;

    public final boolean remove;

    public AdTaskResult(boolean isSuccess, boolean remove) {
        this.isSuccess = isSuccess;
        this.remove = remove;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The same reference is equal at once. Otherwise the objects are equal only when the other
        // is an AdTaskResult with both flags matching; null fails the instanceof check.
        if (this != obj) {
            if (obj instanceof AdTaskResult) {
                AdTaskResult other = (AdTaskResult) obj;
                if (this.isSuccess == other.isSuccess && this.remove == other.remove) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values, so (true, false) gives 1231*31 + 1237 =
        // 39398.
        int i = ((this.isSuccess ? 1231 : 1237) * 31) + (this.remove ? 1231 : 1237);
        return i;
    }

    @Override
    @NotNull
    public final String toString() {
        // For example, this produces "AdTaskResult(isSuccess=true, remove=false)".
        StringBuilder sb = new StringBuilder();
        sb.append("AdTaskResult(isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", remove=");
        sb.append(this.remove);
        sb.append(')');
        return sb.toString();
    }
}
