/*
 * Fixed set of access flag values, each a code with enabled and sticky switches, plus an ALL table
 * ordered so that ALL[i].code equals i for codes 0 to 4.
 */
package app.level;

public final class AccessFlags {

    public static final AccessFlags DEFAULT = new AccessFlags(0, true, false);

    public static final AccessFlags LOCKED = new AccessFlags(2, false, false);

    public static final AccessFlags VISIBLE = new AccessFlags(3, true, false);

    public static final AccessFlags HIDDEN = new AccessFlags(4, true, false);

    /**
     * The code 1 entry exists only here and is the one sticky entry; LOCKED is the only entry with
     * enabled false.
     */
    public static final AccessFlags[] ALL = { DEFAULT, new AccessFlags(1, true, true), LOCKED, VISIBLE, HIDDEN };

    public final int code;

    public final boolean enabled;

    public final boolean sticky;

    public AccessFlags(int code, boolean enabled, boolean sticky) {
        this.code = code;
        this.enabled = enabled;
        this.sticky = sticky;
    }
}
