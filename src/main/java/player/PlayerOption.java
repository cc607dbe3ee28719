package player;

/**
 * One option handed to the native player before it prepares: category and name as the player reads
 * them, and a long value (valueType 0) or a string value (any other type).
 */
public final class PlayerOption {
    public final int category;
    public final String name;
    public final int valueType;
    public final long longValue;
    public final String stringValue;

    public PlayerOption(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.valueType = 0;
        this.longValue = value;
        this.stringValue = null;
    }
}
