/*
 * Builds and shows a step-by-step overlay guide on the seller's select-SKU screen. show() looks up
 * three target views and adds one step per bid channel tab whose sell type has a matching guide
 * entry. It then adds a sale-rules step and a SKU-list step, wires the next and dismiss callbacks,
 * and displays the guide once its container has a height. The first tab step's text and button
 * label are kept in fields. reportExposure() uses them, with spuId, to send an exposure event, and
 * sends nothing while that text is empty.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.constant.SellType;
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideGlobalLayoutListener;
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideIndexHelper;
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel;
import com.torveria.duapp.modules.du_mall_common.guide.view.GuideView;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import app.display.ScreenUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerSelectSkuGuideHelper {
    /**
     * Set by show() and read later by reportExposure(), including from the guide's callbacks.
     */
    public long spuId;
    /**
     * Text of the first tab step added. Once non-empty, later steps and later show() calls never
     * replace it, and it decides whether reportExposure() sends anything.
     */
    @NotNull
    public String blockContentTitle = "";
    @NotNull
    public String buttonTitle = "";

    /**
     * nextListener receives a sell type value when the user advances from guide index 1, 2 or 3.
     */
    public final void show(@NotNull Activity activity, @NotNull ViewGroup rootView, @NotNull List<BidGuideInfoModel> guideInfoList, @Nullable SellerCenterSaleInfo saleInfo, long spuId, @Nullable Function1 nextListener, @Nullable Function0 dismissListener) {
        // If any of the three target views is missing, the method returns before touching spuId or
        // building the guide.
        MTabLayout mTabLayout = (MTabLayout) rootView.findViewById(R.id.bidTypeLayout);
        if (mTabLayout == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.llSaleRules);
        if (linearLayout == null) {
            return;
        }
        this.spuId = spuId;
        GuideIndexHelper guideIndexHelperApply = new GuideIndexHelper(rootView, null, 6);
        GuideView guideView = guideIndexHelperApply.getGuideView();
        // All spacing here is given in dp and converted to pixels before use.
        guideIndexHelperApply.setSideMargin(ScreenUtils.dpToPx(10));
        guideIndexHelperApply.setRightOffset(ScreenUtils.dpToPx(10));
        guideIndexHelperApply.setTopOffset(ScreenUtils.dpToPx(-5));
        guideIndexHelperApply.setBottomOffset(ScreenUtils.dpToPx(-5));
        // Both offsets ignore the position, so every tab step gets the same values: the arrow
        // argument passed below is 190 − 165 = 25 dp, and the vertical one is 165 dp.
        final Function1<Integer, Integer> getYOffset = position -> ScreenUtils.dpToPx(165);
        final Function1<Integer, Integer> getArrowOffset = position -> ScreenUtils.dpToPx(190);
        if (saleInfo != null) {
            List<BidChannel> bidChannelList = saleInfo.getBidChannelList();
            if (bidChannelList != null) {
                // index counts bid channels, not added steps, and is only passed to the offset
                // functions.
                int index = 0;
                for (Object obj : bidChannelList) {
                    int nextIndex = index + 1;
                    // Guards against int overflow of the running index, which would wrap negative
                    // after Integer.MAX_VALUE channels.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    BidChannel bidChannel = (BidChannel) obj;
                    Integer bidType = bidChannel.getBidType();
                    // A missing bid type becomes 0, which picks a guide only if one of the three
                    // sell types has value 0.
                    int bidTypeValue = bidType != null ? bidType.intValue() : 0;
                    BidGuideInfoModel bidGuideInfoModel = null;
                    // Each branch picks the first guide entry whose type code is 11, 12 or 13
                    // respectively. Later entries with the same code are ignored, and a channel
                    // with any other sell type gets no step.
                    if (bidTypeValue == SellType.SELL_NORMAL.getValue()) {
                        Iterator<BidGuideInfoModel> it = guideInfoList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                BidGuideInfoModel next = it.next();
                                Integer type = next.getType();
                                if (type != null && type.intValue() == 11) {
                                    bidGuideInfoModel = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    } else if (bidTypeValue == SellType.SELL_CASH.getValue()) {
                        Iterator<BidGuideInfoModel> it = guideInfoList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                BidGuideInfoModel next = it.next();
                                Integer type = next.getType();
                                if (type != null && type.intValue() == 12) {
                                    bidGuideInfoModel = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    } else if (bidTypeValue == SellType.SELL_FLASH_SALE.getValue()) {
                        Iterator<BidGuideInfoModel> it = guideInfoList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                BidGuideInfoModel next = it.next();
                                Integer type = next.getType();
                                if (type != null && type.intValue() == 13) {
                                    bidGuideInfoModel = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // Channels without a matching entry are skipped, so there may be fewer tab
                    // steps than channels.
                    if (bidGuideInfoModel != null) {
                        String content = bidGuideInfoModel.getContent();
                        // A null content becomes empty step text, and the channel's bid type, as a
                        // string, is passed with the step.
                        guideIndexHelperApply.addGuideItem(mTabLayout, content == null ? "" : content, "下一步", getArrowOffset.invoke(Integer.valueOf(index)).intValue() - getYOffset.invoke(Integer.valueOf(index)).intValue(), getYOffset.invoke(Integer.valueOf(index)).intValue(), String.valueOf(bidChannel.getBidType()));
                        // Only the first added tab step fills the exposure fields. For example, if
                        // normal and cash tabs both match and normal comes first in the channel
                        // list, the normal tab's text is reported.
                        if (this.blockContentTitle.length() == 0) {
                            String firstContent = bidGuideInfoModel.getContent();
                            if (firstContent == null) {
                                firstContent = "";
                            }
                            this.blockContentTitle = firstContent;
                            this.buttonTitle = "下一步";
                        }
                    }
                    index = nextIndex;
                }
            }
        }
        // After the tab steps, the sale rules layout gets a step from the first entry of type 14,
        // if there is one.
        BidGuideInfoModel saleRulesGuideModel = null;
        Iterator<BidGuideInfoModel> saleRulesIterator = guideInfoList.iterator();
        while (true) {
            if (!saleRulesIterator.hasNext()) {
                break;
            }
            BidGuideInfoModel next = saleRulesIterator.next();
            Integer type = next.getType();
            if (type != null && type.intValue() == 14) {
                saleRulesGuideModel = next;
                break;
            }
        }
        if (saleRulesGuideModel != null) {
            String content = saleRulesGuideModel.getContent();
            guideIndexHelperApply.addGuideItem(linearLayout, content == null ? "" : content, "下一步", ScreenUtils.dpToPx(219), ScreenUtils.dpToPx(-165), (String) null);
        }
        // The final step, on the product list, uses the first entry of type 17 and the "got it"
        // label instead of "next".
        BidGuideInfoModel skuListGuideModel = null;
        Iterator<BidGuideInfoModel> skuListIterator = guideInfoList.iterator();
        while (true) {
            if (!skuListIterator.hasNext()) {
                break;
            }
            BidGuideInfoModel next = skuListIterator.next();
            Integer type = next.getType();
            if (type != null && type.intValue() == 17) {
                skuListGuideModel = next;
                break;
            }
        }
        if (skuListGuideModel != null) {
            String content = skuListGuideModel.getContent();
            // The horizontal value centres a 295 dp span on the screen. On a 1080 px wide screen
            // where 295 dp is 885 px, it is (1080 − 885) / 2 = 97 px.
            guideIndexHelperApply.addGuideItem(recyclerView, content == null ? "" : content, "知道了", ScreenUtils.dpToPx(136), (MallScreenGridUtils.getScreenWidthPx(activity) - ScreenUtils.dpToPx(295)) / 2, (String) null);
        }
        guideIndexHelperApply.configureClicks();
        guideIndexHelperApply.applyAlpha();
        // The sell type sent depends only on the current index, not on which tabs actually got
        // steps. Any other index just reports exposure again.
        Function2<String, Integer, Unit> nextCallBack = (title, position) -> {
            if (guideView.getCurrentIndex() == 1) {
                if (nextListener != null) {
                    nextListener.invoke(Integer.valueOf(SellType.SELL_NORMAL.getValue()));
                }
            } else if (guideView.getCurrentIndex() == 2) {
                if (nextListener != null) {
                    nextListener.invoke(Integer.valueOf(SellType.SELL_FLASH_SALE.getValue()));
                }
            } else if (guideView.getCurrentIndex() == 3) {
                if (nextListener != null) {
                    nextListener.invoke(Integer.valueOf(SellType.SELL_CASH.getValue()));
                }
            } else {
                reportExposure();
            }
            return Unit.INSTANCE;
        };
        if (guideView != null) {
            guideView.setNextCallBack(nextCallBack);
        }
        // Closing the guide reports exposure first and only then hands control to the caller's
        // dismiss listener.
        Function0<Unit> onDismiss = () -> {
            reportExposure();
            if (dismissListener != null) {
                dismissListener.invoke();
            }
            return Unit.INSTANCE;
        };
        if (guideView != null) {
            guideView.setOnDismissListener(onDismiss);
        }
        View container = guideIndexHelperApply.getContainer();
        // A null container counts as height 0, and since it then has no tree observer, the guide
        // is not shown at all.
        if ((container == null ? 0 : container.getHeight()) > 0) {
            guideIndexHelperApply.show();
        } else {
            // show once the container has been laid out
            ViewTreeObserver viewTreeObserver = container == null ? null : container.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new GuideGlobalLayoutListener(guideIndexHelperApply));
            }
        }
        // Exposure is reported as show() ends, even when the guide is still waiting for layout.
        reportExposure();
    }

    /**
     * Called from show(), from the next callback at indexes other than 1 to 3, and on dismiss, so
     * one guide can send several events with the same title.
     */
    public final void reportExposure() {
        if (this.blockContentTitle.length() > 0) {
            // The map carries the spu id and the stored title from the builder; the button label
            // is added after.
            ArrayMap map = BidParamMapBuilder.createArrayMap(8, Long.valueOf(this.spuId), "block_content_title", this.blockContentTitle, "spu_id");
            map.put("button_title", this.buttonTitle);
            SensorTracker.track("trade_common_exposure", "625", "2519", map);
        }
    }
}
