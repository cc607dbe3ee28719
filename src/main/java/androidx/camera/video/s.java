/*
 * Runnable with two actions chosen by an int code. Code 0 passes a recorder and an encoder to
 * Recorder.k. Any other code fills a recent-sale row's text view with the record's change texts.
 * The texts are joined into one line that ends before the first later piece that would not fit the
 * view's width. The row is updated only while its hosting activity is alive.
 */
package androidx.camera.video;

import android.widget.TextView;

import androidx.camera.video.internal.encoder.Encoder;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewRecentSaleRecordItemBinding;
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.LastSoldRecordModel;
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.RecentSaleRecordItemView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class s implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public s(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                Recorder.k((Recorder) this.c, (Encoder) this.d);
                return;
            default:
                RecentSaleRecordItemView view = (RecentSaleRecordItemView) this.c;
                LastSoldRecordModel item = (LastSoldRecordModel) this.d;

                ViewRecentSaleRecordItemBinding viewRecentSaleRecordItemBinding = view.binding;
                if (viewRecentSaleRecordItemBinding == null) {
                    viewRecentSaleRecordItemBinding = null;
                }
                // When the activity is gone, the text is left unchanged.
                if (ViewAliveKt.isActivityAlive(ViewExtensionKt.findActivity(viewRecentSaleRecordItemBinding.getRoot()))) {
                    ViewRecentSaleRecordItemBinding viewRecentSaleRecordItemBinding2 = view.binding;
                    TextView textView = (viewRecentSaleRecordItemBinding2 == null ? null : viewRecentSaleRecordItemBinding2).b;
                    // measureView is the same TextView as textView. Its measured width minus both
                    // paddings gives the space available, so the view must already be laid out, or
                    // the width is 0 and only the first piece fits.
                    TextView measureView = (viewRecentSaleRecordItemBinding2 != null ? viewRecentSaleRecordItemBinding2 : null).b;
                    List<String> changeText = item.getChangeText();
                    // A null or empty list leaves text empty, which clears any earlier content.
                    String text = "";
                    if (changeText != null && !changeText.isEmpty()) {
                        // Join the change texts, stopping at the first one (after the first) that would overflow the view's width.
                        float maxWidth = measureView.getMeasuredWidth() - measureView.getPaddingLeft() - measureView.getPaddingRight();
                        StringBuffer buffer = new StringBuffer("");
                        // The running width starts at the width of the empty string, so the first
                        // non-empty piece gets no prefix.
                        float textWidth = measureView.getPaint().measureText("");
                        int size = changeText.size();
                        for (int i = 0; i < size; i++) {
                            // getOrNull tolerates null entries; null and empty pieces are skipped
                            // and add no separator.
                            String part = CollectionsKt.getOrNull(changeText, i);
                            if (part != null && part.length() != 0) {
                                // Once some text exists, each later piece is prefixed with the
                                // separator, and its width counts toward the total.
                                if (textWidth > 0.0F) {
                                    part = (i > 0 ? "\uff0c" : " ").concat(part);
                                }
                                textWidth = measureView.getPaint().measureText(part) + textWidth;
                                // The piece at index 0 is always appended, even if too wide.
                                // Example with width 100 and pieces measuring 40, then 40 and 40
                                // with separators: the totals are 40, 80 and 120, so the third
                                // piece breaks the loop. Later, shorter pieces are not tried.
                                if (i > 0 && textWidth > maxWidth) {
                                    break;
                                }
                                buffer.append(part);
                            }
                        }
                        text = buffer.toString();
                    }
                    textView.setText(text);
                }
                return;
        }
    }
}
