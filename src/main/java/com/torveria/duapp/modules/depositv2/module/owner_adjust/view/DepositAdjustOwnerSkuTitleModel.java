/*
 * Holds a single int status, and its equality, hash and string form all derive from that status
 * alone, so two instances with the same status compare equal and hash alike.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DepositAdjustOwnerSkuTitleModel {
    public int status;

    @Override
    @NotNull
    public final String toString() {
        return "DepositAdjustOwnerSkuTitleModel(status=" + this.status + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepositAdjustOwnerSkuTitleModel)) {
            return false;
        }
        DepositAdjustOwnerSkuTitleModel other = (DepositAdjustOwnerSkuTitleModel) obj;
        return this.status == other.status;
    }

    @Override
    public final int hashCode() {
        // The status itself is the hash, which matches equals comparing only status; for example,
        // status 3 hashes to 3.
        return this.status;
    }
}
