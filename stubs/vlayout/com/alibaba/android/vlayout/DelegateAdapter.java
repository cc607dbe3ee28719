// Stand-in for vlayout (the served builds sit on the old support RecyclerView, not AndroidX): the
// members the project calls, written from its callers, on AndroidX RecyclerView. Sections are
// laid out by a GridLayoutManager: grid sections take their share of the row, others a full row.
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter made of section adapters laid one after another: positions and view types map to
 * the section that holds them, and each section's layout helper covers its range.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A section adapter with the layout helper of its section. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal, List<Object> payloads) {
            onBindViewHolderWithOffset(holder, position, offsetTotal);
        }
    }

    private final class Section extends RecyclerView.AdapterDataObserver {
        final Adapter adapter;
        final LayoutHelper helper;
        final int index;
        int start;

        Section(Adapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
            this.helper = adapter.onCreateLayoutHelper();
        }

        @Override
        public void onChanged() {
            updateSections();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSections();
            notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSections();
            notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSections();
            notifyDataSetChanged();
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Section> sections = new ArrayList<>();
    private final SparseArray<Section> sectionsByViewType = new SparseArray<>();
    private int nextIndex;
    private int total;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    public void addAdapter(Adapter adapter) {
        addAdapter(sections.size(), adapter);
    }

    public void addAdapter(int position, Adapter adapter) {
        List<Adapter> adapters = getAdapters();
        adapters.add(Math.max(0, Math.min(position, adapters.size())), adapter);
        setAdapters(adapters);
    }

    public void addAdapters(List<Adapter> adapters) {
        addAdapters(sections.size(), adapters);
    }

    public void addAdapters(int position, List<Adapter> adapters) {
        if (adapters == null || adapters.isEmpty()) {
            return;
        }
        List<Adapter> all = getAdapters();
        all.addAll(Math.max(0, Math.min(position, all.size())), adapters);
        setAdapters(all);
    }

    public void removeAdapter(Adapter adapter) {
        List<Adapter> adapters = getAdapters();
        if (adapters.remove(adapter)) {
            setAdapters(adapters);
        }
    }

    public void removeFirstAdapter() {
        if (!sections.isEmpty()) {
            removeAdapter(sections.get(0).adapter);
        }
    }

    public void removeLastAdapter() {
        if (!sections.isEmpty()) {
            removeAdapter(sections.get(sections.size() - 1).adapter);
        }
    }

    public void clear() {
        setAdapters(new ArrayList<Adapter>());
    }

    public int getAdaptersCount() {
        return sections.size();
    }

    public void setAdapters(List<Adapter> adapters) {
        for (Section section : sections) {
            section.adapter.unregisterAdapterDataObserver(section);
        }
        List<Section> old = new ArrayList<>(sections);
        sections.clear();
        sectionsByViewType.clear();
        for (Adapter adapter : adapters) {
            Section section = null;
            for (Section s : old) {
                if (s.adapter == adapter) {
                    section = s;
                    break;
                }
            }
            if (section == null) {
                section = new Section(adapter, nextIndex++);
            }
            adapter.registerAdapterDataObserver(section);
            sections.add(section);
        }
        updateSections();
        notifyDataSetChanged();
    }

    private List<Adapter> getAdapters() {
        List<Adapter> adapters = new ArrayList<>();
        for (Section section : sections) {
            adapters.add(section.adapter);
        }
        return adapters;
    }

    private void updateSections() {
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Section section : sections) {
            section.start = start;
            int count = section.adapter.getItemCount();
            section.helper.setItemCount(count);
            section.helper.setRange(start, start + count - 1);
            helpers.add(section.helper);
            start += count;
        }
        total = start;
        layoutManager.setLayoutHelpers(helpers);
    }

    private Section findSection(int position) {
        for (Section section : sections) {
            if (position >= section.start && position < section.start + section.adapter.getItemCount()) {
                return section;
            }
        }
        return null;
    }

    /** The offset of the position within its section, or -1. */
    public int findOffsetPosition(int position) {
        Section section = findSection(position);
        return section == null ? -1 : position - section.start;
    }

    /** The section observer and adapter that hold the position, or null. */
    public Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        Section section = findSection(position);
        return section == null ? null : new Pair<RecyclerView.AdapterDataObserver, Adapter>(section, section.adapter);
    }

    /** The adapter of the section at the index, or null. */
    public Adapter findAdapterByIndex(int index) {
        return index < 0 || index >= sections.size() ? null : sections.get(index).adapter;
    }

    @Override
    public int getItemCount() {
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = findSection(position);
        if (section == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int subType = section.adapter.getItemViewType(position - section.start);
        int type = hasConsistItemType ? subType : (int) Cantor.getCantor(subType, section.index);
        sectionsByViewType.put(type, section);
        return type;
    }

    @Override
    public long getItemId(int position) {
        Section section = findSection(position);
        return section == null ? RecyclerView.NO_ID : Cantor.getCantor(section.adapter.getItemId(position - section.start), section.index);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionsByViewType.get(viewType);
        if (section == null) {
            throw new IllegalStateException("No adapter for view type " + viewType);
        }
        int subType = viewType;
        if (!hasConsistItemType) {
            long[] pair = new long[2];
            Cantor.reverseCantor(viewType, pair);
            subType = (int) pair[0];
        }
        return section.adapter.onCreateViewHolder(parent, subType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = findSection(position);
        if (section != null) {
            section.adapter.onBindViewHolder(holder, position - section.start);
            section.adapter.onBindViewHolderWithOffset(holder, position - section.start, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Section section = findSection(position);
        if (section != null) {
            section.adapter.onBindViewHolder(holder, position - section.start, payloads);
            section.adapter.onBindViewHolderWithOffset(holder, position - section.start, position, payloads);
        }
    }

    private Section sectionOf(RecyclerView.ViewHolder holder) {
        return sectionsByViewType.get(holder.getItemViewType());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Section section = sectionOf(holder);
        if (section != null) {
            section.adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Section section = sectionOf(holder);
        if (section != null) {
            section.adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Section section = sectionOf(holder);
        if (section != null) {
            section.adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (Section section : sections) {
            section.adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (Section section : sections) {
            section.adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
