/*
 * Binds a cashier pay item whose LinearLayout root contains two included layouts: a no-bank-card
 * row and a new-style bank card row. inflate loads the layout unattached and resolves the first
 * include and its children. It builds a DuPayItemNoBankCardCashierBinding, then resolves the
 * second include and its children and builds a LayoutBankCardNewStyleNormalCashierBinding. Finally
 * it wraps both nested bindings together with the root. Callers reach the include children through
 * the two nested-binding fields, and any missing view aborts with a NullPointerException naming
 * that view's resource.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.view.CashierTagView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class DuPayItemBankCardCashierBinding implements ViewBinding {
    @NonNull
    public final LayoutBankCardNewStyleNormalCashierBinding bankCardNewStyleNormal;
    @NonNull
    public final DuPayItemNoBankCardCashierBinding noBankCardCashier;
    @NonNull
    public final LinearLayout rootView;

    /**
     * inflate passes the root together with the two bindings it built from that root's includes.
     */
    public DuPayItemBankCardCashierBinding(@NonNull LinearLayout rootView, @NonNull DuPayItemNoBankCardCashierBinding noBankCardCashier, @NonNull LayoutBankCardNewStyleNormalCashierBinding bankCardNewStyleNormal) {
        this.rootView = rootView;
        this.noBankCardCashier = noBankCardCashier;
        this.bankCardNewStyleNormal = bankCardNewStyleNormal;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Loads the layout with attachToParent false, so the caller attaches getRoot() itself; the
     * lookups then run in a fixed order, and the first missing view decides the error.
     */
    @NonNull
    public static DuPayItemBankCardCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.du_pay_item_bank_card_cashier, parent, false);
        // Three id variables track progress: id for views directly under rootView, childId inside
        // the no-card include and cardId inside the card include, so each error branch can name
        // exactly the view that was missing.
        int id = R.id.du_pay_item_no_bank_card_cashier_include;
        View du_pay_item_no_bank_card_cashier_include = ViewBindings.findChildViewById(rootView, id);
        if (du_pay_item_no_bank_card_cashier_include != null) {
            // Children of the included "no bank card" layout
            int childId = R.id.imgLeft;
            DuImageLoaderView imgLeft = (DuImageLoaderView) ViewBindings.findChildViewById(du_pay_item_no_bank_card_cashier_include, childId);
            if (imgLeft != null) {
                childId = R.id.itemSummary;
                DuIconsTextView itemSummary = (DuIconsTextView) ViewBindings.findChildViewById(du_pay_item_no_bank_card_cashier_include, childId);
                if (itemSummary != null) {
                    childId = R.id.itemTitle;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(du_pay_item_no_bank_card_cashier_include, childId);
                    if (itemTitle != null) {
                        childId = R.id.tagView;
                        CashierTagView tagView = (CashierTagView) ViewBindings.findChildViewById(du_pay_item_no_bank_card_cashier_include, childId);
                        if (tagView != null) {
                            // Cast only after four children were found; the include's own root
                            // becomes the nested binding's root.
                            ConstraintLayout noBankCardRoot = (ConstraintLayout) du_pay_item_no_bank_card_cashier_include;
                            childId = R.id.tvAddCard;
                            DuIconsTextView tvAddCard = (DuIconsTextView) ViewBindings.findChildViewById(du_pay_item_no_bank_card_cashier_include, childId);
                            if (tvAddCard != null) {
                                // The nested no-card binding is complete here, before the second
                                // include is searched at all.
                                DuPayItemNoBankCardCashierBinding noBankCardCashier = new DuPayItemNoBankCardCashierBinding(itemTitle, noBankCardRoot, imgLeft, itemSummary, tvAddCard, tagView);
                                id = R.id.layout_bank_card_new_style_normal_cashier_include;
                                View layout_bank_card_new_style_normal_cashier_include = ViewBindings.findChildViewById(rootView, id);
                                // A missing card include is reported right away with id, resolved
                                // against rootView, because no card child lookup has run yet.
                                if (layout_bank_card_new_style_normal_cashier_include == null) {
                                    String missingId = rootView.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                // Children of the included "new style bank card" layout
                                int cardId = R.id.cardTagView;
                                CashierTagView cardTagView = (CashierTagView) ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                if (cardTagView != null) {
                                    cardId = R.id.clBankInfo;
                                    ConstraintLayout clBankInfo = (ConstraintLayout) ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                    if (clBankInfo != null) {
                                        cardId = R.id.divider_bottom;
                                        // divider_bottom must exist for the bind to succeed, but
                                        // the binding keeps no reference to it.
                                        if (ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId) != null) {
                                            LinearLayout bankCardRoot = (LinearLayout) layout_bank_card_new_style_normal_cashier_include;
                                            cardId = R.id.ptv_bank_card;
                                            PayItemView ptvBankCard = (PayItemView) ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                            if (ptvBankCard != null) {
                                                cardId = R.id.tvCardName;
                                                TextView tvCardName = (TextView) ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                                if (tvCardName != null) {
                                                    cardId = R.id.tvChange;
                                                    DuIconsTextView tvChange = (DuIconsTextView) ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                                    if (tvChange != null) {
                                                        // The summary, container and extra views the card views also bind.
                                                        cardId = R.id.itemSummary;
                                                        // itemSummary is looked up again, this time under
                                                        // the card include, so this lookup does not return
                                                        // the same-id view from the no-card include.
                                                        TextView cardSummary = ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                                        if (cardSummary != null) {
                                                            cardId = R.id.linearContainer;
                                                            View linearContainer = ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                                            if (linearContainer != null) {
                                                                cardId = R.id.cardExtraView;
                                                                View cardExtraView = ViewBindings.findChildViewById(layout_bank_card_new_style_normal_cashier_include, cardId);
                                                                if (cardExtraView != null) {
                                                                    // All card views are found at this point; the nested
                                                                    // binding takes bankCardRoot as its root and the
                                                                    // rest in constructor order.
                                                                    LayoutBankCardNewStyleNormalCashierBinding bankCardNewStyleNormal = new LayoutBankCardNewStyleNormalCashierBinding(bankCardRoot, cardTagView, clBankInfo, ptvBankCard, tvCardName, tvChange, cardSummary, linearContainer, cardExtraView);
                                                                    return new DuPayItemBankCardCashierBinding((LinearLayout) rootView, noBankCardCashier, bankCardNewStyleNormal);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Falls through here when any card child is null, and cardId still
                                // holds that child's id, resolved through the include's resources.
                                // Example: if cardTagView and clBankInfo are found but tvCardName
                                // is missing, cardId is R.id.tvCardName and the message names it.
                                String missingId = layout_bank_card_new_style_normal_cashier_include.getResources().getResourceName(cardId);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        }
                    }
                }
            }
            // Reached when a no-card child is missing; childId holds that child's id, for example
            // R.id.itemTitle when imgLeft and itemSummary were found but itemTitle was not.
            String missingId = du_pay_item_no_bank_card_cashier_include.getResources().getResourceName(childId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the no-card include itself is missing, since every later failure
        // throws before this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
