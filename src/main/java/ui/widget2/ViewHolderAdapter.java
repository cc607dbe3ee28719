/*
 * Deprecated marker interface typed by a RecyclerView view holder.
 */
package ui.widget2;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public interface ViewHolderAdapter<VH extends RecyclerView.ViewHolder> {
}
