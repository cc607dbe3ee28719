/*
 * Builds and shows the step-by-step guide overlay on the seller sell dialog from a list of guide
 * info models. It first checks that the dialog is alive and its window is attached, then adds a
 * tip for each bid channel that has a matching guide, one tip for a type-14 model and one
 * highlighted area for a type-17 model, all on a GuideIndexHelper. It also copies models of types
 * 15, 16, 18 and 19 into the dialog's guideModels and may set the dialog's guidePair. After all
 * items are added it wires next and dismiss callbacks and a layout listener, then tells the dialog
 * the guide is shown.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;

import app.safety.SafetyUtil;

import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideGlobalLayoutListener;
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideIndexHelper;
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel;
import com.torveria.duapp.modules.du_mall_common.guide.view.GuideView;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogSellerSellNewBinding;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellSkusViewNewBinding;

import app.guide.view.GuideLayerAboveFixed;

import app.display.ScreenUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SellGuideRunnable implements Runnable {
    /**
     * Holds BidChannel items; the loop in run casts each element to BidChannel.
     */
    public final List channels;
    public final SellerSellNewDialog dialog;
    /**
     * Holds BidGuideInfoModel items; when null or empty, run returns without showing anything.
     */
    public final List bidInfos;

    public SellGuideRunnable(SellerSellNewDialog dialog, List channels, List bidInfos) {
        super();
        this.dialog = dialog;
        this.channels = channels;
        this.bidInfos = bidInfos;
    }

    @Override
    public final void run() {
        SellerSellNewDialog sellerDialog = this.dialog;
        // Created before the guards but used only by the dismiss listener near the end, so nothing
        // reaches it if run returns early.
        SellerSellNewDialog$initObserver$7$1$1 afterGuide = new SellerSellNewDialog$initObserver$7$1$1(sellerDialog);
        sellerDialog.getClass();
        List infoList = this.bidInfos;
        if(!SafetyUtil.isSupportFragmentAlive(sellerDialog) || infoList == null || infoList.isEmpty()) {
            return;
        }

        Dialog shownDialog = sellerDialog.getDialog();
        View decorView;
        if(shownDialog == null) {
            decorView = null;
        }
        else {
            Window window = shownDialog.getWindow();
            decorView = window == null ? null : window.getDecorView();
        }

        ViewGroup decorGroup = decorView instanceof ViewGroup ? ((ViewGroup)decorView) : null;
        // A null window token means the decor view is not attached to a window, so run returns
        // rather than adding an overlay to a window that is not attached.
        if((decorGroup == null ? null : decorGroup.getWindowToken()) == null) {
            return;
        }

        // Offset of 5dp, in pixels, reused as negative side and right margins and subtracted in
        // the arrow and layer positions below.
        int offset = ScreenUtils.dpToPx(5);
        Dialog currentDialog = sellerDialog.getDialog();
        Window dialogWindow = currentDialog == null ? null : currentDialog.getWindow();
        GuideIndexHelper guideHelper = new GuideIndexHelper(decorGroup, dialogWindow, 4);
        GuideView guideView = guideHelper.guideView;
        guideHelper.sideMargin = -offset;
        guideHelper.rightOffset = -offset;
        guideHelper.topOffset = 0;
        guideHelper.bottomOffset = 0;
        guideHelper.includeChildren = false;
        SellerSellNewDialog$showSellerLayer$getGuideWithBidChannel$1 getGuideWithBidChannel = new SellerSellNewDialog$showSellerLayer$getGuideWithBidChannel$1(infoList);
        SellerSellNewDialog$showSellerLayer$getYOffset$1 getYOffset = SellerSellNewDialog$showSellerLayer$getYOffset$1.instance;
        SellerSellNewDialog$showSellerLayer$getArrowOffset$1 getArrowOffset = new SellerSellNewDialog$showSellerLayer$getArrowOffset$1(sellerDialog, offset);
        List channelList = this.channels;
        // Counts every channel, including those without a guide, so offsets come from the
        // channel's position in the list. For example, with channels [a, b] where only b has a
        // guide, b's item uses getArrowOffset(1) and getYOffset(1).
        int index = 0;
        for(Object channelItem: channelList) {
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            BidChannel bidChannel = (BidChannel)channelItem;
            Integer bidType = bidChannel.getBidType();
            // A channel with no bid type is looked up as type 0.
            BidGuideInfoModel channelGuide = (BidGuideInfoModel)getGuideWithBidChannel.invoke(bidType == null ? 0 : bidType.intValue());
            if(channelGuide != null) {
                DialogSellerSellNewBinding headerBinding = sellerDialog.binding;
                if(headerBinding == null) {
                    headerBinding = null;
                }

                LinearLayout headerLayout = headerBinding.bidChannelTips;
                String content = channelGuide.getContent();
                if(content == null) {
                    content = "";
                }

                // The arrow offset passed is the arrow value minus the y offset for the same
                // index, and the item is tagged with the bid type as a string.
                guideHelper.addGuideItem(headerLayout, content, "下一步", ((Number)getArrowOffset.invoke(index)).intValue() - ((Number)getYOffset.invoke(index)).intValue(), ((Number)getYOffset.invoke(index)).intValue(), String.valueOf(bidChannel.getBidType()));
                // guidePair is filled only while its first element is empty, so the first matching
                // guide with non-empty content wins. For contents "" then "A", the pair becomes
                // ("", label) and then ("A", label).
                if(((CharSequence)sellerDialog.guidePair.getFirst()).length() == 0) {
                    String firstContent = channelGuide.getContent();
                    if(firstContent == null) {
                        firstContent = "";
                    }

                    sellerDialog.guidePair = new Pair<>(firstContent, "下一步");
                }
            }

            ++index;
        }

        Iterator skuIterator = ((Iterable)infoList).iterator();
        Object skuGuideItem;
        // Picks the first model whose type is 14; models with a null type are skipped, and later
        // type-14 models are ignored.
        do {
            if(!skuIterator.hasNext()) {
                skuGuideItem = null;
                break;
            }

            Object candidate = skuIterator.next();
            Integer candidateType = ((BidGuideInfoModel)candidate).getType();
            if(candidateType == null || candidateType.intValue() != 14) {
                continue;
            }

            skuGuideItem = candidate;
            break;
        }
        while(true);

        BidGuideInfoModel skuGuide = (BidGuideInfoModel)skuGuideItem;
        if(skuGuide != null) {
            LayoutSellSkusViewNewBinding skusBinding = sellerDialog.skusBinding;
            if(skusBinding == null) {
                skusBinding = null;
            }

            DuIconsTextView iconText = skusBinding.tvBidChannelTips;
            String skuContent = skuGuide.getContent();
            if(skuContent == null) {
                skuContent = "";
            }

            // This tip uses fixed offsets of 215dp and -161dp and carries no tag, unlike the
            // channel tips.
            guideHelper.addGuideItem(iconText, skuContent, "下一步", ScreenUtils.dpToPx(215), ScreenUtils.dpToPx(-161), null);
        }

        Iterator scrollIterator = ((Iterable)infoList).iterator();
        Object scrollGuideItem;
        // Picks the first model whose type is 17, with the same null handling as the type-14
        // search.
        do {
            if(!scrollIterator.hasNext()) {
                scrollGuideItem = null;
                break;
            }

            Object candidate = scrollIterator.next();
            Integer candidateType = ((BidGuideInfoModel)candidate).getType();
            if(candidateType == null || candidateType.intValue() != 17) {
                continue;
            }

            scrollGuideItem = candidate;
            break;
        }
        while(true);

        BidGuideInfoModel scrollGuide = (BidGuideInfoModel)scrollGuideItem;
        if(scrollGuide != null) {
            // getLocationOnScreen fills this array with the scroll view's screen x and y.
            int[] location = {0, 0};
            int padding = ScreenUtils.dpToPx(6);
            DialogSellerSellNewBinding scrollBinding = sellerDialog.binding;
            if(scrollBinding == null) {
                scrollBinding = null;
            }

            scrollBinding.scrollView.getLocationOnScreen(location);
            int left = location[0] + padding;
            int top = location[1];
            LayoutSellSkusViewNewBinding footerBinding = sellerDialog.skusBinding;
            if(footerBinding == null) {
                footerBinding = null;
            }

            int footerTop = top + footerBinding.skusView.getTop();
            LayoutSellSkusViewNewBinding bottomBinding = sellerDialog.skusBinding;
            if(bottomBinding == null) {
                bottomBinding = null;
            }

            // The highlight top is the scroll view's screen y plus skusView's top plus vMidMenus'
            // bottom plus padding. For example, with y=200, top=100, bottom=400 and padding 18px,
            // this gives 718.
            int bottom = bottomBinding.vMidMenus.getBottom() + footerTop + padding;
            int scrollLeft = location[0];
            DialogSellerSellNewBinding widthBinding = sellerDialog.binding;
            if(widthBinding == null) {
                widthBinding = null;
            }

            int right = widthBinding.scrollView.getWidth() + scrollLeft - padding;
            int scrollTop = location[1];
            DialogSellerSellNewBinding heightBinding = sellerDialog.binding;
            if(heightBinding == null) {
                heightBinding = null;
            }

            int scrollBottom = heightBinding.scrollView.getHeight() + scrollTop;
            DialogSellerSellNewBinding paramsBinding = sellerDialog.binding;
            if(paramsBinding == null) {
                paramsBinding = null;
            }

            ViewGroup.LayoutParams layoutParams = paramsBinding.scrollView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)layoutParams) : null;
            // The rectangle is inset by padding on left, right and bottom. For example, with x=0,
            // width 1080, y=200, height 1500, padding 18px and no margin, it runs from 18 to 1062
            // across and from 718 to 1682 down.
            Rect highlightRect = new Rect(left, bottom, right, scrollBottom + (marginParams == null ? 0 : marginParams.bottomMargin) - padding);
            String scrollContent = scrollGuide.getContent();
            if(scrollContent == null) {
                scrollContent = "";
            }

            int layerWidth = ScreenUtils.dpToPx(136);
            // Places a 136dp-wide layer with x set to (screen width − 285dp) / 2 − offset. For
            // example, a 1080px screen at 3px per dp gives (1080 − 855) / 2 − 15 = 97.
            GuideLayerAboveFixed guideLayer = guideHelper.createGuideItem(layerWidth, (MallScreenGridUtils.getScreenWidthPx(sellerDialog.getActivity()) - ScreenUtils.dpToPx(285)) / 2 - offset, scrollContent, "知道了", null);
            // The rectangle is added only together with its layer, so a null layer adds neither.
            if(guideLayer != null) {
                guideHelper.rects.add(highlightRect);
                guideHelper.layoutStyles.add(guideLayer);
            }
        }

        // Remaining guide types are kept on the dialog for later display.
        for(BidGuideInfoModel guideModel: (Iterable<BidGuideInfoModel>)infoList) {
            Integer guideType = guideModel.getType();
            // Only types 15, 16, 18 and 19 are collected; null and all other types are skipped,
            // and repeated models of the same type are each added.
            if((guideType == null || guideType.intValue() != 15) && (((guideType = guideModel.getType()) == null || guideType.intValue() != 16)) && (((guideType = guideModel.getType()) == null || guideType.intValue() != 18)) && (((guideType = guideModel.getType()) == null || guideType.intValue() != 19))) {
                continue;
            }

            sellerDialog.guideModels.add(guideModel);
        }

        // Both run only after every guide item above has been added to the helper.
        guideHelper.configureClicks();
        guideHelper.applyAlpha();
        // The next and dismiss callbacks get the same channel list and dialog used to build the
        // items; with no guide view, neither is attached.
        SellerSellNewDialog$showSellerLayer$7 nextCallback = new SellerSellNewDialog$showSellerLayer$7(guideHelper, channelList, sellerDialog);
        if(guideView != null) {
            guideView.setNextCallBack(nextCallback);
        }

        SellerSellNewDialog$showSellerLayer$8 dismissListener = new SellerSellNewDialog$showSellerLayer$8(channelList, sellerDialog, afterGuide);
        if(guideView != null) {
            guideView.setOnDismissListener(dismissListener);
        }

        View container = guideHelper.container;
        if(container != null) {
            ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
            if(viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new GuideGlobalLayoutListener(guideHelper));
            }
        }

        // Reached only when both guards passed, whether or not any guide item was added.
        sellerDialog.onGuideShown();
    }
}
