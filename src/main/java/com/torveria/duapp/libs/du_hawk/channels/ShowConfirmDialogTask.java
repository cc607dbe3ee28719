/*
 * Builds and shows a DuCommonDialog with the given title and content, with buttons laid out from
 * one or two ActionModel items. The user's choice is reported through a DialogIntResultCallback
 * that wraps the method result. One item gives a single complete button; two items give positive
 * and negative buttons placed by each item's type.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import androidx.appcompat.app.AppCompatActivity;

import action.ActionModel;

import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import java.util.ArrayList;
import java.util.List;

public final class ShowConfirmDialogTask implements Runnable {
    public final AppCompatActivity activity;
    public final String title;
    public final String content;
    public final List<ActionModel> items;
    public final MethodChannel.MethodResult callback;

    public ShowConfirmDialogTask(AppCompatActivity activity, String title, String content, ArrayList<ActionModel> items, MethodResultImpl callback) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DialogIntResultCallback resultHandler = new DialogIntResultCallback((MethodResultImpl) callback);
        DuCommonDialog.Builder dialogBuilder = new DuCommonDialog.Builder();
        dialogBuilder.title = title;
        dialogBuilder.content = content;
        AppCompatActivity ctx = activity;
        // With zero items or more than two, no dialog is shown and the result is never reported.
        int size = items.size();
        if (size == 1) {
            ActionModel singleItem = items.get(0);
            String completeLabel = singleItem.getTitle();
            // The single button reports 1 whatever the item's type.
            dialogBuilder.setCompleteListener(new PositiveDialogListener(resultHandler));
            dialogBuilder.setCompleteStr(completeLabel);
            dialogBuilder.build().showInActivity(ctx);
        } else if (size == 2) {
            ActionModel optionA = items.get(0);
            ActionModel optionB = items.get(1);
            String positiveLabel = "";
            String negativeLabel = "";
            int typeA = optionA.getType();
            // Type 0 labels the positive button and type 1 labels the negative one; any other type
            // leaves the label empty. If both items share a type, the second item's label wins and
            // the other button keeps an empty label.
            switch (typeA) {
                case 0:
                    positiveLabel = optionA.getTitle();
                    break;
                case 1:
                    negativeLabel = optionA.getTitle();
                    break;
            }
            int typeB = optionB.getType();
            String labelB = optionB.getTitle();
            switch (typeB) {
                case 0:
                    positiveLabel = labelB;
                    break;
                case 1:
                    negativeLabel = labelB;
                    break;
            }
            // In this layout the negative button reports 1 and the positive button reports 0, so
            // the reported value matches the ActionModel type of the button pressed.
            dialogBuilder.setNegativeListener(new NegativeDialogListener(resultHandler));
            dialogBuilder.setNegativeStr(negativeLabel);
            dialogBuilder.positiveListener = new DismissDialogListener(resultHandler);
            dialogBuilder.setPositiveStr(positiveLabel);
            dialogBuilder.build().showInActivity(ctx);
        }
    }
}
