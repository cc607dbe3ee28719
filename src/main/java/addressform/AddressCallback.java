package addressform;

/** Told by the address form when an input gains (true) or loses (false) the focus. */
public interface AddressCallback {
    void onEdit(boolean editing);
}
