/*
 * Builds a RecyclerView view holder for a given parent view group.
 */
package renmenex;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
