package markdown.emphasis;

/**
 * Delimiter processor bound to a single character.
 */
public final class SingleCharDelimiterA extends DelimiterProcessor {

    /**
     * Adds no behaviour of its own; matching and wrapping come from DelimiterProcessor.
     */
    public SingleCharDelimiterA(char delimiterChar) {
        super(delimiterChar);
    }
}
