// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of top-level groups: their rows, flattened in order, are the
 * adapter's positions. Each row's view is inflated from its item's layout and bound by the item.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    /** One item per view type seen, to create that type's view holders. */
    private final Map<Integer, Item> itemForViewType = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    public Item getItem(int position) {
        int before = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < before + size) return group.getItem(position - before);
            before += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + before + " items");
    }

    public int getAdapterPosition(Item item) {
        int before = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return before + position;
            before += group.getItemCount();
        }
        return -1;
    }

    /** Position of the first row of a top-level group. */
    public int getAdapterPosition(Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return -1;
        int before = 0;
        for (int i = 0; i < index; i++) before += groups.get(i).getItemCount();
        return before;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    public void add(int index, Group group) {
        int start = index < groups.size() ? getAdapterPosition(groups.get(index)) : getItemCount();
        groups.add(index, group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the groups, telling the RecyclerView only which rows changed (isSameAs / hasSameContentAs). */
    public void update(Collection<? extends Group> newGroups) {
        final List<Item> oldItems = Section.itemsOf(groups);
        final List<Item> newItems = Section.itemsOf(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new Section.ItemDiff(oldItems, newItems));
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) group.registerGroupDataObserver(this);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemForViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // When no row of this view type has passed through getItemViewType, the lookup gives null
        // and the next line throws a NullPointerException in this stub; Groupie instead searches
        // its items for one of that type and throws IllegalStateException if none has it.
        Item item = itemForViewType.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        holder.bind(item, onItemClickListener);
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    private int positionOf(Group group) {
        return getAdapterPosition(group);
    }

    @Override
    public void onChanged(Group group) {
        // This stub redraws the whole list for a change in one group; Groupie's adapter notifies
        // only that group's rows as a changed range starting at the group's adapter position.
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(positionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionOf(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int start = positionOf(group);
        notifyItemMoved(start + fromPosition, start + toPosition);
    }
}
