package app.exif2;

import com.torveria.media.exif.UcMatchType;

/**
 * One rule of AigcDetector's lists: the field to look at (inside the object named parentName,
 * or at the root when parentName is null), how to match it, and the value to match against.
 */
public final class AigcRule {
    public final String parentName;
    public final String fieldName;
    public final UcMatchType matchType;
    public final String expectedValue;

    public AigcRule(String parentName, String fieldName, UcMatchType matchType, String expectedValue) {
        this.parentName = parentName;
        this.fieldName = fieldName;
        this.matchType = matchType;
        this.expectedValue = expectedValue;
    }
}
