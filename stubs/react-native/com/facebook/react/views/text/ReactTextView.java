// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.text;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** The native view of a JavaScript Text. */
public class ReactTextView extends AppCompatTextView {
    public ReactTextView(Context context) {
        super(context);
    }
}
