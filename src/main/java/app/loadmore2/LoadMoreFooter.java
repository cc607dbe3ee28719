/*
 * Builds the load-more footer row for a RecyclerView and switches it between a loading icon and an
 * end text. The fields hold the views from the latest createViewHolder call, so setLoadEnd drives
 * only that footer.
 */
package app.loadmore2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.loadmore.paginate.BottomViewHolder;

import renmenex.ViewHolderFactory;

public final class LoadMoreFooter implements ViewHolderFactory {
    public TextView loadMoreText;
    public ImageView loadingIcon;
    public Animatable loadingAnimation;
    public boolean isEnd;
    public String endText;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493366, parent, false);
        loadMoreText = view.findViewById(R.id.tvLoadMore);
        loadingIcon = view.findViewById(R.id.iv_image);
        loadingIcon.setImageResource(2131231663);
        // The animation is kept only when the icon's drawable implements Animatable; otherwise
        // starting and stopping are skipped.
        Drawable drawable = loadingIcon.getDrawable();
        if (drawable instanceof Animatable) {
            loadingAnimation = (Animatable) drawable;
        } else {
            loadingAnimation = null;
        }
        // Applies a state that was set before the views existed, because setLoadEnd only stores
        // the flag while the views are null.
        setLoadEnd(isEnd);
        return new BottomViewHolder(view);
    }

    public void setLoadEnd(boolean isEnd) {
        this.isEnd = isEnd;
        if (loadMoreText == null || loadingIcon == null) {
            return;
        }
        // In the end state the icon is hidden and its animation stopped; in the loading state the
        // icon shows, animates, and the label is cleared.
        if (isEnd) {
            loadingIcon.setVisibility(View.GONE);
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            // An unset or empty endText clears the label instead.
            if (TextUtils.isEmpty(endText)) {
                loadMoreText.setText("");
            } else {
                loadMoreText.setText(endText);
            }
        } else {
            loadingIcon.setVisibility(View.VISIBLE);
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
            loadMoreText.setText("");
        }
    }
}
