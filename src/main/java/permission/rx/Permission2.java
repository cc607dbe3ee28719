/*
 * Immutable result for one permission: its name, grant state and rationale flag, with equality and
 * hashing over all three fields.
 */
package permission.rx;

/**
 * 单个权限的申请结果
 */
public final class Permission2{


    /**
     * Name of the permission.
     * <p>
     * Example:
     * <strong>android.permission.READ_PHONE_STATE</strong>
     */
    public final String name;

    /**
     * Whether the permission is granted.
     */
    public final boolean granted;

    /**
     * Whether a rationale should be shown for the permission.
     */
    public final boolean shouldShowRationale;

    /**
     * 创建权限信息
     */
    public Permission2(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission2 that = (Permission2) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // The name is compared last, and a null name on this object throws NullPointerException.
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash with each boolean adding 1 or 0, so equal objects get
        // equal hashes. A null name throws here as well.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Quotes the name and labels the rationale flag as shouldShowRequestPermissionRationale,
        // e.g. Permission{name='a', granted=true, shouldShowRequestPermissionRationale=false}.
        return new StringBuilder("Permission{name='").append(name).append("', granted=").append(granted)
                .append(", shouldShowRequestPermissionRationale=").append(shouldShowRationale).append('}').toString();
    }
}
