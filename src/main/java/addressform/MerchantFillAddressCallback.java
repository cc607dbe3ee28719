package addressform;

import androidx.annotation.Nullable;

/** An address form that reports to an AddressCallback; null detaches it. */
public interface MerchantFillAddressCallback {
    void setStatusCallback(@Nullable AddressCallback callback);
}
