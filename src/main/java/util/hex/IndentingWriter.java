/*
 * Wraps text at a fixed width, writing an optional prefix at the start of every output line.
 * Leading spaces of each input line are counted, capped at half the width, and repeated after the
 * prefix on wrapped continuation lines. All writes go through write(int), which owns the column,
 * indent and pendingIndent state under the writer's lock. For example, with width 10, prefix "> "
 * and input "  abcdefghij", the i starts a new line as "> " plus two spaces.
 */
package util.hex;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.StringWriter;

public final class IndentingWriter extends FilterWriter {
    public final int width;
    public final String prefix;
    public int column;
    public boolean pendingIndent;
    public int indent;
    public final int halfWidth;

    public IndentingWriter(StringWriter aOut, int aWidth, String aPrefix) {
        super(aOut);
        if (aWidth < 0) {
            throw new IllegalArgumentException("width < 0");
        } else {
            // A width of 0 means no wrapping, because column never reaches Integer.MAX_VALUE in
            // practice.
            this.width = aWidth != 0 ? aWidth : Integer.MAX_VALUE;
            this.halfWidth = aWidth >> 1;
            // An empty prefix is stored as null, so nothing is written before each line.
            this.prefix = (String) (aPrefix.length() == 0 ? null : aPrefix);
            this.column = 0;
            this.pendingIndent = this.halfWidth != 0;
            this.indent = 0;
        }
    }

    @Override
    public final void write(int oneChar) throws IOException {
        synchronized (this.lock) {
            // While pendingIndent is set, each leading space raises indent until a non-space
            // arrives or the halfWidth cap is reached.
            if (this.pendingIndent) {
                if (oneChar == 32) {
                    ++this.indent;
                    if (this.indent >= this.halfWidth) {
                        this.indent = this.halfWidth;
                        this.pendingIndent = false;
                    }
                } else {
                    this.pendingIndent = false;
                }
            }

            // Wraps only before a non-newline character, so a newline arriving exactly at the
            // width does not produce an empty line.
            if (this.column == this.width && oneChar != 10) {
                this.out.write(10);
                this.column = 0;
            }

            if (this.column == 0) {
                if (this.prefix != null) {
                    this.out.write(this.prefix);
                }

                if (!this.pendingIndent) {
                    for (int i = 0; i < this.indent; ++i) {
                        this.out.write(32);
                    }

                    // column counts only the indent and text, not the prefix.
                    this.column = this.indent;
                }
            }

            this.out.write(oneChar);
            if (oneChar == 10) {
                this.column = 0;
                // Each newline resets indentation, so the next line measures its own leading
                // spaces.
                this.pendingIndent = this.halfWidth == 0 ? false : true;
                this.indent = 0;
            } else {
                ++this.column;
            }

        }
    }

    @Override
    public final void write(char[] cbuf, int off, int len) throws IOException {
        synchronized (this.lock) {
            while (len > 0) {
                // Characters go one at a time through write(int) so wrapping and indentation apply
                // to each of them; the nested synchronized block re-enters the same lock.
                this.write(cbuf[off]);
                ++off;
                --len;
            }
        }
    }

    @Override
    public final void write(String str, int off, int len) throws IOException {
        synchronized (this.lock) {
            while (len > 0) {
                this.write(str.charAt(off));
                ++off;
                --len;
            }
        }
    }
}
