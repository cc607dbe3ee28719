package markdown.emphasis;

/**
 * Delimiter processor bound to a single character.
 */
public final class SingleCharDelimiterB extends DelimiterProcessor {

    /**
     * Adds no behaviour of its own; matching and wrapping come from DelimiterProcessor.
     */
    public SingleCharDelimiterB(char delimiterChar) {
        super(delimiterChar);
    }
}
