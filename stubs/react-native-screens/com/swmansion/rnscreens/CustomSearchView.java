// Stand-in for react-native-screens' search bar view (stubs/; the library's Android view runs only under
// the React Native engine): a SearchView that keeps the close listener set on it in b and, while the
// search is open, takes the back press to close it (d). Written from the members that
// financialstagesdk's ActivityWrapperListener.onClose reads; that app listener does the close and is not built here.
package com.swmansion.rnscreens;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;

public class CustomSearchView extends SearchView {
    /** The close listener set from outside; the view's own close handling calls it first. */
    public SearchView.OnCloseListener b;

    /** Back-press handling while the search is open. */
    public final a_2 d;

    public CustomSearchView(Context context) {
        super(context);
        d = new a_2(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setIconified(true);
            }
        });
        setOnSearchClickListener(v -> {
            if (!d.c && context instanceof ComponentActivity) {
                ((ComponentActivity) context).getOnBackPressedDispatcher().addCallback(d.b);
                d.c = true;
            }
        });
    }

    @Override
    public void setOnCloseListener(SearchView.OnCloseListener listener) {
        b = listener;
    }
}
