package markdown.emphasis;

import org.commonmark.internal.f_2;

import markdown.delimiter.InlineDelimiterHandler;
import node.EmphasisNode;
import node.MarkdownNode;
import node.StrongEmphasisNode;
import node.TextNode;

/**
 * Wraps the nodes between an opening and a closing delimiter into an emphasis node.
 */
public abstract class DelimiterProcessor implements InlineDelimiterHandler {

    public final char delimiterChar;

    public DelimiterProcessor(char delimiterChar) {
        this.delimiterChar = delimiterChar;
    }

    /**
     * @return {@link #delimiterChar}
     */
    @Override
    public final char getOpeningCharacter() {
        return delimiterChar;
    }

    /**
     * @return 1
     */
    @Override
    public final int getMinLength() {
        return 1;
    }

    /**
     * @return {@link #delimiterChar}
     */
    @Override
    public final char getClosingCharacter() {
        return delimiterChar;
    }


    /**
     * Determines how many delimiter characters are used for this pair.
     * <pre>
     * 0 - the delimiters can't be matched
     * 1 - emphasis
     * 2 - strong emphasis
     * </pre>
     */
    @Override
    public final int getDelimiterUse(f_2 opener,
                                     f_2 closer) {
        // Rule of three: no match when the summed run lengths are a multiple of 3
        // while the closer's own length is not.
        int closer_count = closer.h;
        if ((opener.d || closer.c)
                && closer_count % 3 != 0
                && (opener.h + closer_count) % 3 == 0) {
            return 0;
        } else {
            // Strong emphasis is chosen from fields other than the ones tested above. Example:
            // counts 3 and 2 give 2, while 1 and 3 give 1.
            int opener_count = opener.g;
            closer_count = closer.g;
            if (opener_count >= 2 && closer_count >= 2) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Moves all nodes between opener and closer into a new emphasis node placed right after the opener.
     */
    @Override
    public final void applyEmphasis(TextNode opener,
                                    TextNode closer,
                                    int delimiterUse) {
        char openChar = delimiterChar;
        String.valueOf(openChar);

        // Any use other than 1, including 0, produces a strong emphasis node.
        MarkdownNode emph = delimiterUse == 1
                ? new EmphasisNode(0)
                : new StrongEmphasisNode(0);

        // The next sibling is read before appending, because appending moves tmp. If closer is
        // never reached, every following sibling is moved.
        MarkdownNode tmp = opener.next;
        while (tmp != null && tmp != closer) {
            MarkdownNode next = tmp.next;
            emph.appendChild(tmp);
            tmp = next;
        }
        emph.unlink();

        // Insert the new node right after the opener
        emph.next = opener.next;
        if (emph.next != null) {
            emph.next.previous = emph;
        }
        opener.next = emph;
        emph.previous = opener;

        emph.parent = opener.parent;
        // When nothing follows emph, it becomes the parent's last child, so opener must have a
        // parent here.
        if (emph.next == null) {
            emph.parent.lastChild = emph;
        }
    }
}
