package com.torveria.duapp.modules.rn.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Debug tool of one mini's storage: lists its keys with a string preview, shows a key's value read
 * as each storage type, copies or edits a value, deletes a key or clears them all. Storage work
 * runs off the main thread (runTask); a result is handed on only while the dialog that asked for
 * it is still open (requestSeq) and its host is alive.
 */
public final class MiniStorageDebugDialog {
    public static final int NO_INDEX = -1;

    private static final ExecutorService STORAGE_EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;
    public final String miniId;
    @Nullable
    public final MiniStorage backend;
    /** The view the dialog was opened from: its detaching closes the dialog. */
    @Nullable
    public View anchor;
    public final View.OnAttachStateChangeListener attachListener = new AnchorDetachListener(this);
    /** The dialog shown over the key list (values, edit, confirm), if any. */
    @Nullable
    public Dialog dialog;
    public boolean loading;
    public int requestSeq;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlertDialog listDialog;
    private TextView statusView;
    private EntryAdapter adapter;

    public MiniStorageDebugDialog(@NonNull Context context, @Nullable View anchor, @NonNull String miniId,
                                  @Nullable MiniStorage backend) {
        this.context = context;
        this.anchor = anchor;
        this.miniId = miniId;
        this.backend = backend;
    }

    public Context getContext() {
        return context;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean isHostAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public boolean isShowing() {
        return listDialog != null && listDialog.isShowing();
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Closes the key list; its dismiss listener (DebugDialogDismissListener) closes the rest. */
    public void dismiss() {
        if (listDialog != null) {
            listDialog.dismiss();
        }
    }

    void show() {
        if (!isHostAlive()) {
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.addView(actionButton("刷新", new RefreshClickListener(this)));
        actions.addView(actionButton("清空", new ClearClickListener(this)));
        actions.addView(actionButton("关闭", new CloseClickListener(this)));
        root.addView(actions);

        statusView = new TextView(context);
        statusView.setPadding(0, dpToPx(8), 0, dpToPx(8));
        root.addView(statusView);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EntryAdapter(this::onEntryClicked);
        list.setAdapter(adapter);
        list.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        root.addView(list);

        listDialog = new AlertDialog.Builder(context)
                .setTitle("Storage · " + miniId)
                .setView(root)
                .create();
        listDialog.setOnDismissListener(new DebugDialogDismissListener(this));
        if (anchor != null) {
            anchor.addOnAttachStateChangeListener(attachListener);
        }
        listDialog.show();
        runTask(new MiniStorageDebugDialog$load$1(this, null), new MiniStorageDebugDialog$load$2(this));
    }

    private Button actionButton(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private Unit onEntryClicked(MiniStorageDebugEntry entry) {
        showAllValues(entry.getKey());
        return Unit.INSTANCE;
    }

    /**
     * Runs task on the storage thread and hands its result (or an ErrorResult) to onResult on the
     * main thread, unless the dialog was closed or reopened meanwhile.
     */
    public void runTask(@NonNull Callable<?> task, @NonNull Function1<Object, Unit> onResult) {
        final int seq = requestSeq;
        loading = true;
        setStatus("加载中…");
        STORAGE_EXECUTOR.execute(() -> {
            Object result;
            try {
                result = task.call();
            } catch (Exception e) {
                result = new MiniOperationResult.ErrorResult(String.valueOf(e.getMessage()));
            }
            final Object delivered = result;
            mainHandler.post(() -> {
                loading = false;
                if (seq != requestSeq || !isHostAlive()) {
                    return;
                }
                setStatus("");
                onResult.invoke(delivered);
            });
        });
    }

    void setStatus(String text) {
        if (statusView != null) {
            statusView.setText(text);
            statusView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The key list after a load. */
    void showEntries(@Nullable List<MiniStorageDebugEntry> entries) {
        List<MiniStorageDebugEntry> items = entries == null ? new ArrayList<>() : entries;
        if (adapter != null) {
            adapter.setItems(items);
        }
        setStatus(items.isEmpty() ? "（空）" : "共 " + items.size() + " 个 key");
    }

    /** Asks before deleting key, or every key when key is null. */
    public void confirmRemoval(@Nullable String key) {
        if (!isHostAlive()) {
            return;
        }
        closeSubDialog();
        dialog = new AlertDialog.Builder(context)
                .setMessage(key == null ? "清空全部 key？" : "删除 " + key + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new ConfirmRemovalClickListener(this, key))
                .show();
    }

    /** key's value read as each storage type; a row opens that reading (ContentListAdapter). */
    public void showAllValues(@NonNull String key) {
        final MiniStorage storage = backend;
        if (storage == null) {
            return;
        }
        runTask(() -> {
            List<MiniOperationResult> results = new ArrayList<>();
            for (MiniStorageValueType type : MiniStorageValueType.values()) {
                results.add(storage.getValue(type, key));
            }
            return results;
        }, result -> {
            if (result instanceof MiniOperationResult.ErrorResult) {
                setStatus(describeResult((MiniOperationResult) result));
            } else {
                showValueList(key, (List<?>) result);
            }
            return Unit.INSTANCE;
        });
    }

    private void showValueList(String key, List<?> results) {
        closeSubDialog();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(dpToPx(20), dpToPx(8), dpToPx(20), dpToPx(8));
        MiniStorageValueType[] types = MiniStorageValueType.values();
        for (int i = 0; i < types.length && i < results.size(); i++) {
            MiniOperationResult value = (MiniOperationResult) results.get(i);
            TextView row = new TextView(context);
            row.setText(types[i].getLabel() + "：" + describeResult(value));
            row.setMaxLines(2);
            row.setPadding(0, dpToPx(10), 0, dpToPx(10));
            row.setOnClickListener(new ContentListAdapter(this, key, types[i], value));
            rows.addView(row);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(key)
                .setView(rows)
                .setNegativeButton("删除", new DeleteKeyClickListener(this, key))
                .setPositiveButton("返回", null)
                .show();
    }

    /** The edit box for key under type, filled with the value read (a ValueResult). */
    void showEditDialog(String key, MiniStorageValueType type, MiniStorage item, Object current) {
        closeSubDialog();
        android.widget.EditText editText = new android.widget.EditText(context);
        if (current instanceof MiniOperationResult.ValueResult) {
            editText.setText(((MiniOperationResult.ValueResult) current).getText());
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(key + " · " + type.getLabel())
                .setView(editText)
                .setNegativeButton("返回", new ResetValueClickListener(this, key))
                .setPositiveButton("保存", null)
                .create();
        alertDialog.setOnShowListener(new ShowEditDialogListener(alertDialog, editText, item, this, type, key));
        dialog = alertDialog;
        alertDialog.show();
    }

    private void closeSubDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static String describeResult(MiniOperationResult result) {
        if (result instanceof MiniOperationResult.ValueResult) {
            return ((MiniOperationResult.ValueResult) result).getText();
        }
        if (result instanceof MiniOperationResult.ErrorResult) {
            return "读取失败：" + ((MiniOperationResult.ErrorResult) result).getReason();
        }
        if (result == MiniOperationResult.NullResult.INSTANCE) {
            return "null";
        }
        if (result == MiniOperationResult.TypeMismatchResult.INSTANCE) {
            return "类型不符";
        }
        return "（无此 key）";
    }

    /** Opens the storage dialog of a mini from its debug panel. */
    public static final class DialogLauncher {
        private DialogLauncher() {
        }

        public static MiniStorageDebugDialog show(Context context, View anchor, String miniId,
                                                  com.torveria.duapp.modules.rn.modules.storage.MiniStorage storage) {
            MiniStorageDebugDialog debugDialog = new MiniStorageDebugDialog(context, anchor, miniId,
                    storage == null ? null : new MiniStorageAdapter(storage));
            debugDialog.show();
            return debugDialog;
        }

        public static MiniStorageDebugDialog show2(Context context, View anchor, String miniId,
                                                   com.torveria.duapp.modules.rn.modules.storage.MiniStorage storage) {
            return show(context, anchor, miniId, storage);
        }
    }

    /** The key list: each row shows a key and its string preview. */
    public static final class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryHolder> {
        public final Function1<MiniStorageDebugEntry, Unit> onItemClick;
        private final List<MiniStorageDebugEntry> items = new ArrayList<>();

        public EntryAdapter(Function1<MiniStorageDebugEntry, Unit> onItemClick) {
            this.onItemClick = onItemClick;
        }

        void setItems(List<MiniStorageDebugEntry> entries) {
            items.clear();
            items.addAll(entries);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setMaxLines(2);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EntryHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
            MiniStorageDebugEntry entry = items.get(position);
            String preview = entry.getStringPreview();
            holder.textView.setText(preview == null ? entry.getKey() : entry.getKey() + " = " + preview);
            holder.textView.setOnClickListener(new ItemClickListener(this, entry));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static final class EntryHolder extends RecyclerView.ViewHolder {
            final TextView textView;

            EntryHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }
    }

    /** Closes the dialog when the view it was opened from leaves the window. */
    static final class AnchorDetachListener implements View.OnAttachStateChangeListener {
        private final MiniStorageDebugDialog owner;

        AnchorDetachListener(MiniStorageDebugDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View view) {
            owner.dismiss();
        }
    }
}
