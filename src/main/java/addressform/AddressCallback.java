package addressform;

import androidx.annotation.Nullable;

/** Told by the merchant address form of its input focus and of the address it submits. */
public interface AddressCallback {
    /** An input gains (true) or loses (false) the focus. */
    void onEdit(boolean editing);

    /** The filled address, with the names and codes of its province, city, district and street. */
    void onSubmit(@Nullable String name, @Nullable String code, @Nullable String phone, @Nullable String detail,
                  @Nullable String provinceName, @Nullable String provinceCode, @Nullable String cityName,
                  @Nullable String cityCode, @Nullable String districtName, @Nullable String districtCode,
                  @Nullable String streetName, @Nullable String streetCode);

    /** The form's inputs gain (true) or lose (false) the focus. */
    void onInputFocused(boolean hasFocus);
}
