/*
 * Shows the mini debug settings as a RecyclerView list whose rows are read from mini storage once,
 * at construction, and write back to it from row callbacks. The init block builds one switch row
 * per pending mini id, followed by one text input row for the base minimum version.
 * getItemViewType maps each item subclass to an int, onCreateViewHolder builds the matching holder
 * entirely in code, and onBindViewHolder fills it and attaches callbacks that write to storage.
 * Each holder finds its child views through IDs offset by 1, 2 or 3 from a generated container ID,
 * so create and the holder constructor must agree on those offsets.
 */
package com.torveria.duapp.modules.rn.utils

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper

/**
 * Adapter for the mini debug settings list; item views are built in code.
 */
internal class MiniDebugSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * The three row kinds; the when expressions in getItemViewType and onBindViewHolder are
     * exhaustive over them, so a new subclass needs a view type, a holder and a bind branch.
     */
    sealed class SettingsItem {
        /**
         * Shown through FileViewHolder as a bold title above a smaller detail line; it has no
         * callback and writes nothing.
         */
        data class InfoItem(val title: String, val value: String) : SettingsItem()
        /**
         * key is the storage key that the Save button writes the edited text to; value is only the
         * initial text.
         */
        data class InputItem(
            val title: String,
            @JvmField val key: String,
            val value: String,
            val hint: String
        ) : SettingsItem()
        /**
         * When miniId is null the row still shows, but toggling the switch and confirming a testId
         * store nothing. testId follows the defaulted isEnabled, so callers pass it by name.
         */
        data class SwitchItem(
            val title: String, // 显示的标题
            val miniId: String?, // miniId
            val isChecked: Boolean, // 开关状态
            val isEnabled: Boolean = true, // 开关是否可用
            val testId: String // 原始testId值
        ) : SettingsItem()
    }
    
    /**
     * Positions handed to the adapter index this list directly; code that changes it must tell the
     * RecyclerView through the adapter's notify methods, or counts and bindings drift apart.
     */
    val items = mutableListOf<SettingsItem>()
    
    /**
     * The order is fixed: switch rows come first, in the iteration order of pendingMiniIds, and
     * the single input row comes last, so an empty pendingMiniIds leaves a one-row list.
     */
    init {
        // 添加拆分包开关选项
        MiniReactInstanceHelper.pendingMiniIds.forEach { miniId ->
            // 读取原始testId值，不进行任何处理
            val rawTestId = MiniEnvironment.getMiniStorage().getString(
                MiniConstants.buildTestIdKey(miniId), ""
            ) ?: ""
            val title = "$miniId 拆分包加载"
            // 读取buz支持状态
            val isBuzSupported = MiniEnvironment.getMiniStorage().getBoolean("supportDebugBuz_$miniId", false)
            items.add(SettingsItem.SwitchItem(title, miniId, isBuzSupported, testId = rawTestId))
        }
        // 添加Base最小版本设置选项
        val baseKey = "mini_key_min_base_version"
        // Read with a null default so that both an absent and a blank stored value fall back to
        // 4.0.0; for example, a stored "  " shows 4.0.0. The fallback is only displayed and is
        // stored only when Save is pressed.
        val currentValue = MiniEnvironment.getMiniStorage().getString(baseKey, null)
        val baseValue = if (currentValue.isNullOrBlank()) "4.0.0" else currentValue
        items.add(SettingsItem.InputItem("Base最小版本", baseKey, baseValue, "默认4.0.0"))
    }
    
    /**
     * Each item subclass maps to one of these distinct ints; InfoItem uses VIEW_TYPE_FILE, and the
     * numeric order does not match the declaration order.
     */
    companion object {
        const val VIEW_TYPE_FILE = 0
        const val VIEW_TYPE_INPUT = 2
        const val VIEW_TYPE_SWITCH = 1
    }
    
    override fun getItemCount(): Int = items.size
    
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SettingsItem.InfoItem -> VIEW_TYPE_FILE
            is SettingsItem.InputItem -> VIEW_TYPE_INPUT
            is SettingsItem.SwitchItem -> VIEW_TYPE_SWITCH
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FILE -> FileViewHolder.create(parent)
            VIEW_TYPE_INPUT -> InputViewHolder.create(parent)
            VIEW_TYPE_SWITCH -> SwitchViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is SettingsItem.InfoItem -> {
                // The casts rely on getItemViewType and onCreateViewHolder pairing the same
                // subclass with the same holder; a mismatch fails here with ClassCastException.
                val viewHolder = holder as FileViewHolder
                viewHolder.bind(item.title, item.value)
            }
            is SettingsItem.InputItem -> {
                val viewHolder = holder as InputViewHolder
                // The callback runs only when Save is clicked and stores the text exactly as
                // typed, empty text included, without parsing it as a version.
                viewHolder.bind(item.title, item.value, item.hint) { newValue ->
                    // 保存输入的值
                    MiniEnvironment.getMiniStorage().putString(item.key, newValue)
                }
            }
            is SettingsItem.SwitchItem -> {
                val viewHolder = holder as SwitchViewHolder
                // The lambda captures the item at this position, so a recycled holder writes to
                // the mini id it was last bound to. It writes the same supportDebugBuz key that
                // the init block reads.
                viewHolder.bind(item.title, item.isChecked, item.testId, item.isEnabled) { isChecked ->
                    // 处理拆分包开关变化
                    if (item.miniId != null) {
                        MiniEnvironment.getMiniStorage().putBoolean(
                            "supportDebugBuz_${item.miniId}", isChecked
                        )
                    }
                }
                // Set after bind on every binding, replacing the previous listener; the confirm
                // click reads the field only when clicked, so this later assignment still takes
                // effect.
                viewHolder.setOnTestIdChangeListener { testId ->
                    // 处理testId变化
                    if (item.miniId != null) {
                        MiniEnvironment.getMiniStorage().putString(
                            MiniConstants.buildTestIdKey(item.miniId), testId
                        )
                    }
                }
            }
        }
    }

    class FileViewHolder(
        itemView: LinearLayout,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookups are scoped to the itemView subtree and expect the children that create gives
         * the IDs container.id + 1 and + 2.
         */
        private val titleText = itemView.findViewById<TextView>(itemView.id + 1)
        private val detailText = itemView.findViewById<TextView>(itemView.id + 2)

        fun bind(title: String, detail: String) {
            titleText.text = title
            detailText.text = detail
        }

        companion object {
            /**
             * All padding, margin, stroke and radius numbers here are raw pixels, since
             * setPadding, setMargins and GradientDrawable take pixel values.
             */
            fun create(parent: ViewGroup): FileViewHolder {
                val context = parent.context
                
                // 创建容器LinearLayout
                val container = LinearLayout(context).apply {
                    // Set before the children are made, because their IDs are derived from it.
                    id = android.view.View.generateViewId()
                    orientation = LinearLayout.VERTICAL
                    setPadding(16, 12, 16, 12) // 增加内边距
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#F5F5F5"))
                        cornerRadius = 8f
                        setStroke(1, android.graphics.Color.parseColor("#E0E0E0"))
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 4, 0, 4)
                    }
                }
                
                // 创建标题TextView
                val titleText = TextView(context).apply {
                    id = container.id + 1
                    textSize = 14f
                    setTextColor(android.graphics.Color.parseColor("#333333"))
                    setTypeface(typeface, android.graphics.Typeface.BOLD)
                }
                
                // 创建详情TextView
                val detailText = TextView(context).apply {
                    id = container.id + 2
                    textSize = 12f
                    setTextColor(android.graphics.Color.parseColor("#666666"))
                    setPadding(0, 4, 0, 0) // 添加上边距
                }
                
                // 将TextView添加到容器中
                container.addView(titleText)
                container.addView(detailText)

                // The children must already be added, because the constructor looks them up by ID
                // when it runs.
                return FileViewHolder(container)
            }
        }
    }

    class InputViewHolder(
        itemView: LinearLayout,
    ) : RecyclerView.ViewHolder(itemView) {
        private val titleText = itemView.findViewById<TextView>(itemView.id + 1)
        @JvmField val inputEdit = itemView.findViewById<EditText>(itemView.id + 2)
        @JvmField val saveButton = itemView.findViewById<Button>(itemView.id + 3)

        /**
         * Called on every rebind; it overwrites text and hint and replaces the click listener, so
         * a recycled holder never reports to an earlier item's callback.
         */
        fun bind(title: String, value: String, hint: String, onValueChanged: (String) -> Unit) {
            titleText.text = title
            inputEdit.hint = hint
            inputEdit.setText(value)
            // Moves the cursor to the end of the text, for example index 5 for 4.0.0.
            inputEdit.setSelection(value.length)
            
            saveButton.setOnClickListener {
                // Reads the field at click time, so the current edits are passed on rather than
                // the bound value.
                onValueChanged(inputEdit.text.toString())
            }
        }

        companion object {
            fun create(parent: ViewGroup): InputViewHolder {
                val context = parent.context
                
                val container = LinearLayout(context).apply {
                    id = android.view.View.generateViewId()
                    orientation = LinearLayout.VERTICAL
                    setPadding(16, 12, 16, 12)
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#F5F5F5"))
                        cornerRadius = 8f
                        setStroke(1, android.graphics.Color.parseColor("#E0E0E0"))
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 4, 0, 4)
                    }
                }
                
                // 标题
                val titleText = TextView(context).apply {
                    id = container.id + 1
                    textSize = 14f
                    setTextColor(android.graphics.Color.parseColor("#333333"))
                    setTypeface(typeface, android.graphics.Typeface.BOLD)
                }
                
                // Has no ID because no holder looks it up; it only lines up the edit field and the
                // button horizontally.
                val inputLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    setPadding(0, 8, 0, 0)
                }
                
                // 输入框
                val inputEdit = EditText(context).apply {
                    id = container.id + 2
                    textSize = 12f
                    inputType = android.text.InputType.TYPE_CLASS_TEXT
                    setSingleLine(true)
                    setTextColor(android.graphics.Color.parseColor("#333333"))
                    setHintTextColor(android.graphics.Color.parseColor("#999999"))
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#FFFFFF"))
                        cornerRadius = 4f
                        setStroke(1, android.graphics.Color.parseColor("#CCCCCC"))
                    }
                    setPadding(8, 4, 8, 4)
                    // Zero width with weight 1 lets the field take whatever width the button
                    // leaves.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply {
                        setMargins(0, 0, 8, 0)
                    }
                }
                
                // 保存按钮
                val saveButton = Button(context).apply {
                    id = container.id + 3
                    text = "保存"
                    textSize = 10f
                    setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#007AFF"))
                        cornerRadius = 4f
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                
                // 组装布局
                inputLayout.addView(inputEdit)
                inputLayout.addView(saveButton)
                
                container.addView(titleText)
                container.addView(inputLayout)
                
                return InputViewHolder(container)
            }
        }
    }

    class SwitchViewHolder(
        itemView: LinearLayout,
    ) : RecyclerView.ViewHolder(itemView) {
        @JvmField val switchButton = itemView.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(itemView.id + 1)
        @JvmField val testIdEdit = itemView.findViewById<EditText>(itemView.id + 2)
        val confirmButton = itemView.findViewById<Button>(itemView.id + 3)
        
        /**
         * Null until setOnTestIdChangeListener is called; while it is null, the confirm button
         * does nothing.
         */
        private var onTestIdChangeListener: ((String) -> Unit)? = null

        fun bind(title: String, isChecked: Boolean, testId: String, isEnabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
            switchButton.text = title
            // Clearing the listener first keeps the programmatic isChecked change from firing the
            // previous item's callback and writing that item's key with this row's state.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = isChecked
            switchButton.isEnabled = isEnabled
            testIdEdit.setText(testId)

            
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChange(isChecked)
            }
            
            // The listener is looked up when clicked rather than captured here, which is why it
            // can be set after bind.
            confirmButton.setOnClickListener {
                val newTestId = testIdEdit.text.toString()
                onTestIdChangeListener?.invoke(newTestId)
            }
        }
        
        fun setOnTestIdChangeListener(listener: (String) -> Unit) {
            this.onTestIdChangeListener = listener
        }

        companion object {
            fun create(parent: ViewGroup): SwitchViewHolder {
                val context = parent.context
                
                val container = LinearLayout(context).apply {
                    id = android.view.View.generateViewId()
                    // Horizontal, so the switch, the testId field and the confirm button share one
                    // row.
                    orientation = LinearLayout.HORIZONTAL
                    setPadding(16, 12, 16, 12)
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#F5F5F5"))
                        cornerRadius = 8f
                        setStroke(1, android.graphics.Color.parseColor("#E0E0E0"))
                    }
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 4, 0, 4)
                    }
                }
                
                // 开关，同时显示标题
                val switchButton = com.google.android.material.switchmaterial.SwitchMaterial(context).apply {
                    id = container.id + 1
                    // Weight 0 with a width cap keeps the switch title from crowding the field;
                    // the cap converts 120 dp to pixels, for example 360 px at density 3.0.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0f // 设置权重为0
                    )
                    // 限制最大宽度
                    val displayMetrics = context.resources.displayMetrics
                    maxWidth = (displayMetrics.density * 120).toInt() // 最大宽度为120dp
                }
                
                val testIdEdit = EditText(context).apply {
                    id = container.id + 2
                    hint = "输入testid"
                    textSize = 12f
                    setTextColor(android.graphics.Color.parseColor("#333333"))
                    setHintTextColor(android.graphics.Color.parseColor("#999999"))
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#FFFFFF"))
                        cornerRadius = 4f
                        setStroke(1, android.graphics.Color.parseColor("#CCCCCC"))
                    }
                    setPadding(8, 4, 8, 4)
                    // Zero width with weight 1 gives the field the space left between the switch
                    // and the button.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f // 设置权重为1，占据剩余空间
                    ).apply {
                        setMargins(8, 0, 8, 0) // 添加左右边距
                    }
                }
                
                val confirmButton = Button(context).apply {
                    id = container.id + 3
                    text = "确定"
                    textSize = 10f
                    setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    background = android.graphics.drawable.GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#007AFF"))
                        cornerRadius = 4f
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                
                container.addView(switchButton)
                container.addView(testIdEdit)
                container.addView(confirmButton)
                
                return SwitchViewHolder(container)
            }
        }
    }
}
