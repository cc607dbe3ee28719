/*
 * Append-only text buffer that keeps spans as a stack of position records beside a plain
 * StringBuilder, instead of attaching them to the text. Appending a Spanned source copies its
 * spans shifted by the current length. setSpan pushes each record to the head of the deque, so the
 * newest is first. Range queries walk the stack from oldest to newest. subSequence turns the
 * matching records into a SpannableStringBuilder with positions clipped to the slice. Renderers
 * add spans through applySpanIfValid, which checks the range and flattens arrays.
 */
package app.markdown.render;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannedStringBuilder implements Appendable, CharSequence {

    /**
     * Newest marker sits at the head because setSpan pushes. Readers reverse the list or iterate
     * descending to get insertion order.
     */
    public final ArrayDeque<SpanMarker> spanStack = new ArrayDeque<SpanMarker>(8);

    public final StringBuilder builder = new StringBuilder("".toString());

    public SpannedStringBuilder() {
        copySpans(0, "");
    }

    /**
     * Adds the character only; no span is created, moved or extended.
     */
    @NonNull
    public final void appendChar(final char c) {
        builder.append(c);
    }

    @Override
    @NonNull
    public Appendable append(final char c) throws IOException {
        builder.append(c);
        return this;
    }

    @Override
    @NonNull
    public Appendable append(@NonNull final CharSequence csq) throws IOException {
        // The offset is taken before the text is appended, so copied spans land on the new
        // characters. A span at 0..3 in a source appended to a 10-character buffer becomes 10..13.
        final int startIndex = builder.length();
        copySpans(startIndex, csq);
        builder.append(csq);
        return this;
    }

    @Override
    @NonNull
    public Appendable append(
        final CharSequence csq,
        final int start,
        final int end
    ) throws IOException {
        // Spans are copied from the slice that csq.subSequence returns, so only what that slice
        // carries is kept.
        final CharSequence sequence = csq.subSequence(start, end);
        final StringBuilder builder = this.builder;
        final int startIndex = builder.length();
        copySpans(startIndex, sequence);
        builder.append(sequence);
        return this;
    }

    public final void copySpans(final int startIndex, @Nullable final CharSequence csq) {
        // Non-Spanned text carries no spans, so nothing is recorded for it.
        if (!(csq instanceof Spanned)) return;

        final Spanned spanned = (Spanned) csq;
        // For a SpanPreservingBuilder the spans are pushed last to first, which reverses their
        // order on the stack. With source spans a, b, c, the normal branch leaves the head as c,
        // b, a, and this branch leaves it as a, b, c.
        final boolean shouldInvert = spanned instanceof SpanPreservingBuilder;
        final int index = spanned.length();
        final Object[] spans = spanned.getSpans(0, index, Object.class);

        int spanCount = 0;
        if (spans != null) spanCount = spans.length;
        if (spanCount <= 0) return;
        if (shouldInvert) {
            int i = spanCount - 1;

            while (i >= 0) {
                final Object span = spans[i];
                final int spanStart = spanned.getSpanStart(span);
                final int spanEnd = spanned.getSpanEnd(span);
                final int spanFlags = spanned.getSpanFlags(span);

                setSpan(span, spanStart + startIndex, spanEnd + startIndex, spanFlags);
                --i;
            }
        } else {
            for (int i = 0; i < spanCount; i++) {
                final Object span = spans[i];
                final int spanStart = spanned.getSpanStart(span);
                final int spanEnd = spanned.getSpanEnd(span);
                final int spanFlags = spanned.getSpanFlags(span);

                setSpan(span, spanStart + startIndex, spanEnd + startIndex, spanFlags);
            }
        }
    }

    @NonNull
    public final List<SpanMarker> getSpansInRange(int start, int end) {
        final int length = builder.length();
        // Empty, reversed or out-of-bounds ranges yield an immutable empty list.
        if (end <= start || start < 0 || end > length) {
            return Collections.emptyList();
        }

        final ArrayDeque<SpanMarker> spans = spanStack;

        // A range covering the whole text returns every marker, oldest first, without checking
        // marker positions.
        if (start == 0 && length == end) {
            ArrayList<SpanMarker> all = new ArrayList<SpanMarker>(spans);
            Collections.reverse(all);
            return Collections.unmodifiableList(all);
        }

        ArrayList<SpanMarker> filtered = new ArrayList<SpanMarker>(0);
        // Descending iteration walks from tail to head, so results also come oldest first.
        final Iterator<SpanMarker> iterator = spans.descendingIterator();

        SpanMarker marker;

        while (iterator.hasNext()) {
            marker = iterator.next();
            // Keeps markers that start inside the range, end inside it, or enclose it. For range
            // 4..8, a marker 2..5 matches by its end and 0..10 matches by enclosing it. A marker
            // 8..9 does not match because the range end is exclusive.
            if (
                ((marker.start >= start && marker.start < end)
                    || (marker.end > start && marker.end <= end)
                    || (marker.start < start && marker.end > end))
            ) filtered.add(marker);
        }

        return Collections.unmodifiableList(filtered);
    }

    public static void applySpanIfValid(
        @NonNull final SpannedStringBuilder output,
        @Nullable final Object span,
        final int start,
        final int end
    ) {
        // A renderer may return null for no styling. That case and bad ranges are dropped
        // silently, for example start equal to end when a node produced no text.
        if (span == null) return;

        final int length = output.builder.length();
        if (end <= start || start < 0 || end > length) return;

        applySpanRecursive(output, span, start, end);
    }

    public static void applySpanRecursive(
        @NonNull final SpannedStringBuilder output,
        @Nullable final Object span,
        final int start,
        final int end
    ) {
        if (span == null) return;
        // Arrays, such as the CompositeRenderer result, are unpacked element by element, nested
        // arrays included. Every leaf span covers the same start..end with the same fixed flags.
        if (span.getClass().isArray()) {
            final Object[] spans = (Object[]) span;

            for (Object arrSpan : spans) applySpanRecursive(output, arrSpan, start, end);
        } else output.setSpan(span, start, end, 33);
    }

    @Override
    @NonNull
    public String toString() {
        return builder.toString();
    }

    @Override
    public char charAt(final int index) {
        return builder.charAt(index);
    }

    @Override
    public int length() {
        return builder.length();
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        // When no marker overlaps the range, a plain slice is returned without building a
        // spannable copy.
        final List<SpanMarker> spans = getSpansInRange(start, end);
        final boolean isEmpty = spans.isEmpty();

        CharSequence result;
        final StringBuilder strBuilder = builder;
        if (isEmpty) {
            result = strBuilder.subSequence(start, end);
        } else {
            result = new SpannableStringBuilder(strBuilder.subSequence(start, end));
            final int resultLength = result.length();

            for (SpanMarker span : spans) {
                // Marker positions are shifted into slice coordinates and clamped to the slice. A
                // marker 2..9 sliced at 4..7 becomes 0..3.
                final int spanStart = Math.max(0, span.start - start);
                final int spanEnd = Math.min(span.end - start, resultLength);

                ((SpannableStringBuilder) result).setSpan(span.span, spanStart, spanEnd, span.flags);
            }
        }

        return result;
    }

    @NonNull
    public final void setSpan(
        @NonNull final Object spanObj,
        final int start,
        final int end,
        final int flags
    ) {
        // Positions are not checked against the text length here; applySpanIfValid does that
        // check, but copySpans does not.
        final SpanMarker marker = new SpanMarker(start, end, flags, spanObj);
        spanStack.push(marker);
    }

    public static final class SpanMarker {

        public final Object span;
        public final int start;
        public final int end;
        public final int flags;

        public SpanMarker(
            int start,
            int end,
            int flags,
            @NonNull Object span
        ) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    /**
     * Used as a type marker: copySpans reverses span order when copying from it.
     */
    public static final class SpanPreservingBuilder extends SpannableStringBuilder {
        public SpanPreservingBuilder(final CharSequence content) {
            super(content);
        }
    }
}
