package dsl.view;

import android.view.View;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath;
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class DslNodeBase {

    public static final class DslElement extends DslNodeBase {
        @Nullable
        public final String tag;
        @Nullable
        public final String label;
        @Nullable
        public final String text;
        @Nullable
        public final DataPath path;
        @Nullable
        public final Map<?, ?> data;
        @Nullable
        public final VirtualTreeNode node;
        /**
         * The only non-final field, so a view can be attached after construction.
         */
        @Nullable
        public View view;
        @Nullable
        public final String key;

        /**
         * A mask of 255 sets all eight bits, so every field starts null.
         */
        public DslElement() {
            this(null, null, null, null, null, null, null, null, 255);
        }

        public DslElement(@Nullable String tag, @Nullable String str, @Nullable String str2, @Nullable DataPath dataPath, @Nullable Map<?, ?> map, @Nullable VirtualTreeNode virtualTreeNode, @Nullable View view, @Nullable String str3) {
            this.tag = tag;
            this.label = str;
            this.text = str2;
            this.path = dataPath;
            this.data = map;
            this.node = virtualTreeNode;
            this.view = view;
            this.key = str3;
        }

        /**
         * Each set bit of i replaces its argument with null, from bit 1 for tag through bit 128
         * for the last string. For example, i = 5 (1 + 4) nulls tag and text.
         */
        public DslElement(String str, String str2, String str3, DataPath dataPath, Map map, VirtualTreeNode virtualTreeNode, View view, String str4, int i) {
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : dataPath, (i & 16) != 0 ? null : map, (i & 32) != 0 ? null : virtualTreeNode, (i & 64) != 0 ? null : view, (i & 128) != 0 ? null : str4);
        }
    }

    public DslNodeBase() {
    }
}
