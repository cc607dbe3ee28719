// Stand-in for react-native-screens' search bar view (stubs/; the library's Android view runs only under
// the React Native engine): a SearchView that keeps the close listener set on it in b and, while the
// search is open, takes the back press to close it (d). Written from the members that
// financialstagesdk's ActivityWrapperListener.onClose and common.dialog.ViewActionClickListener read; those app
// listeners do the close and the search click and are not built here.
package com.swmansion.rnscreens;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;

public class CustomSearchView extends SearchView {
    /** The close listener set from outside; the view's own close handling calls it first. */
    public SearchView.OnCloseListener b;

    /** The search-click listener set from outside; the view's own search click calls it, then d.a(). */
    public View.OnClickListener c;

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
        if (context instanceof ComponentActivity) {
            d.activity = (ComponentActivity) context;
        }
        super.setOnSearchClickListener(v -> {
            if (c != null) {
                c.onClick(v);
            }
            d.a();
        });
    }

    @Override
    public void setOnSearchClickListener(View.OnClickListener listener) {
        c = listener;
    }

    @Override
    public void setOnCloseListener(SearchView.OnCloseListener listener) {
        b = listener;
    }
}
