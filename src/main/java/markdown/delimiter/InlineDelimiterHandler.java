/*
 * Contract for one kind of inline delimiter: its opening and closing characters and minimum run
 * length, and how an opener and closer are compared and processed.
 */
package markdown.delimiter;

import org.commonmark.internal.f_2;

import node.DialogKeyListener;

public interface InlineDelimiterHandler {
    int compareDelimiters(f_2 opener, f_2 closer);

    char getClosingCharacter();

    int getMinLength();

    char getOpeningCharacter();

    void process(DialogKeyListener opener, DialogKeyListener closer, int delimiterCount);
}
