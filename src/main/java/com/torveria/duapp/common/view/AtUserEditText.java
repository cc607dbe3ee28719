/*
 * Text field for typing @-mentions. After every edit MentionWatcher removes the colour spans it
 * tracks, clears atBeans and rescans the whole text for '@' names closed by a space, then puts the
 * caret back. onSelectionChanged reads atBeans to keep the caret and selection off the inside of a
 * mention. Keyboard input passes through a DeleteKeyInputConnection wrapper whose guard, like the
 * watcher, is set up at construction, dropped on detach and restored on reattach; detaching also
 * empties both lists.
 */
package com.torveria.duapp.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.torveria.duapp.common.bean.AtBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AtUserEditText extends AppCompatEditText {
    public static final int ZERO_VALUE = 0;

    /**
     * Mention ranges from the last scan, in text order: start is the '@' index and end the index
     * of the closing space, so a mention covers start up to end + 1.
     */
    public final ArrayList<AtBean> atBeans = new ArrayList<>();
    /**
     * Spans placed on the text; afterTextChanged strips each of them from the text before
     * rescanning.
     */
    public final ArrayList<ForegroundColorSpan> mentionSpans = new ArrayList<>();
    // 是否正常写入@
    public boolean normalAt;

    public MentionWatcher watcher;

    /**
     * Handed to the keyboard instead of the platform connection; it has no target until
     * onCreateInputConnection sets one.
     */
    public DeleteKeyInputConnection inputConnectionWrapper;

    public AtUserEditText(Context context) {
        super(context);
        initListeners();
    }

    public AtUserEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public AtUserEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * The null check means the watcher is created and registered only once per view, even though
     * all three constructors call this.
     */
    public final void initListeners() {
        if (watcher == null) {
            watcher = new MentionWatcher(this);
            addTextChangedListener(watcher);
        }
        setOnTouchListener(new AtUserTouchListener(this));
        inputConnectionWrapper = new DeleteKeyInputConnection(null, true);
        inputConnectionWrapper.guard = new MentionDeleteGuard(this);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The same wrapper, with its guard, is put in front of every connection the platform
        // creates.
        inputConnectionWrapper.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnectionWrapper;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores what onDetachedFromWindow dropped, so a reattached view keeps working.
        if (inputConnectionWrapper != null && inputConnectionWrapper.guard == null) {
            inputConnectionWrapper.guard = new MentionDeleteGuard(this);
        }
        // Removing first keeps the watcher registered only once, since the constructor has already
        // added it before the first attach.
        removeTextChangedListener(watcher);
        addTextChangedListener(watcher);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (inputConnectionWrapper != null) {
            // Guard, watcher and both lists are dropped here; onAttachedToWindow restores the
            // guard and watcher, and atBeans is refilled by the next rescan.
            inputConnectionWrapper.guard = null;
        }
        removeTextChangedListener(watcher);

        if (atBeans != null) {
            atBeans.clear();
        }

        if (mentionSpans != null) {
            mentionSpans.clear();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (atBeans == null) {
            return;
        }
        int len = atBeans.size();
        for (int i = 0; i < len; i++) {
            AtBean atBean = atBeans.get(i);
            // Stops at the first mention whose range runs past the end of the text, so later
            // entries are not checked either.
            if (atBean.end + 1 > getText().toString().length()) {
                break;
            }
            if (selStart == selEnd) {
                // The edges start and end + 1 are excluded, so the setSelection below, which calls
                // this method again, lands on an edge and moves nothing further.
                if (selStart > atBean.start && selStart < atBean.end + 1) {
                    // 如果光标位置在被@用户的中间，移动光标到边缘
                    int distanceStart = selStart - atBean.start;
                    int distanceEnd = (atBean.end + 1) - selStart;
                    // With start 3 and end 8 (range 3 to 9) a caret at 5 has distances 2 and 4 and
                    // moves to 3; at 7 it has 4 and 2 and moves to 9; a tie moves to end + 1.
                    setSelection(distanceEnd > distanceStart ? atBean.start : atBean.end + 1);
                    break;
                }
            } else {
                // For a range, whichever end falls inside a mention is pushed out to that
                // mention's edge so the mention is selected whole.
                if (selStart > atBean.start && selStart < atBean.end + 1) {
                    // 如果光标位置在被@用户的中间，移动选区多包含一个@用户
                    setSelection(atBean.start, selEnd);
                } else if (selEnd > atBean.start && selEnd < atBean.end + 1) {
                    setSelection(selStart, atBean.end + 1);
                }
            }
        }
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {

    }

    public interface OnMentionInputListener {

    }

    public void setNormalAt(boolean normalAt) {
        this.normalAt = normalAt;
    }


    public final class MentionWatcher implements TextWatcher {
        public final WeakReference<AtUserEditText> textRef;
        /**
         * Caret carried from beforeTextChanged through onTextChanged to afterTextChanged.
         */
        public int savedSelection;
        public MentionWatcher(AtUserEditText view) {
            textRef = new WeakReference<>(view);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textRef.get() == null) {
                return;
            }
            savedSelection = ((AtUserEditText) textRef.get()).getSelectionEnd();
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textRef.get() == null || ((AtUserEditText) textRef.get()).getText() == null) {
                return;
            }
            // Shifts the saved caret by the net change: a saved 10 with before 2 and count 5
            // becomes 13.
            savedSelection = savedSelection - before + count;
            if (count == 1 && "@".equals(s.toString().substring(start, start + 1))) {

                if (((AtUserEditText) textRef.get()).normalAt) {
                    return;
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable text) {
            if (textRef.get() == null) {
                return;
            }
            AtUserEditText view = textRef.get();

            String content = text.toString();
            int savedSelectionCopy = savedSelection;
            for (ForegroundColorSpan span : view.mentionSpans) {
                view.getEditableText().removeSpan(span);
            }
            boolean hasAnalyzedAt = false;
            StringBuilder sb = new StringBuilder();
            int startIndex = 0;
            int length = content.length();
            // Rebuilt from scratch, so the list reflects only this scan of the current text.
            view.atBeans.clear();
            for (int i = 0; i < length; i++) {
                char currentLetter = content.charAt(i);
                // Each '@' restarts the name buffer and start index, so in "@ab@cd " only the name
                // after the second '@' is taken.
                if (currentLetter == '@') {
                    hasAnalyzedAt = true;
                    sb = new StringBuilder();
                    startIndex = i;
                } else if (currentLetter == ' ') {
                    // A space closes the open token, and the name excludes both the '@' and the
                    // space; text after the last '@' with no later space is never closed.
                    if (hasAnalyzedAt) {
                        hasAnalyzedAt = false;
                        String userName = sb.toString();
                        String userId = "";
                        if (!TextUtils.isEmpty(userId)) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0D8D8D"));
                            view.mentionSpans.add(colorSpan);
                            view.atBeans.add(new AtBean(userName, startIndex, i, userId, colorSpan));
                            view.getEditableText().setSpan(colorSpan, startIndex, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                } else {
                    if (hasAnalyzedAt) {
                        sb.append(currentLetter);
                    }
                }
            }
            // A negative caret becomes 0 and one past the end is skipped, because setSelection
            // rejects indices outside the text; setting it runs onSelectionChanged, which may snap
            // the caret out of a mention.
            if (savedSelectionCopy < 0) {
                savedSelectionCopy = 0;
            }
            if (savedSelectionCopy <= content.length()) {
                view.setSelection(savedSelectionCopy);
            }
        }
    }


}
