// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An optional header followed by a list of child groups. With hide-when-empty set, the header
 * is not shown while there are no child rows.
 */
public class Section extends NestedGroup {
    private final ArrayList<Group> children = new ArrayList<>();
    private Group header;
    private boolean hideWhenEmpty;

    public Section() {
    }

    private int headerCount() {
        return header != null && isHeaderShown() ? 1 : 0;
    }

    private boolean isHeaderShown() {
        return !hideWhenEmpty || bodyCount() > 0;
    }

    private int bodyCount() {
        int count = 0;
        for (Group group : children) count += group.getItemCount();
        return count;
    }

    @Override
    public Group getGroup(int position) {
        if (headerCount() > 0) {
            if (position == 0) return header;
            position--;
        }
        return children.get(position);
    }

    @Override
    public int getGroupCount() {
        return headerCount() + children.size();
    }

    @Override
    public int getPosition(Group group) {
        if (headerCount() > 0 && group == header) return 0;
        int index = children.indexOf(group);
        return index < 0 ? -1 : headerCount() + index;
    }

    @Override
    public int getItemCount() {
        int body = bodyCount();
        return body + (header != null && (!hideWhenEmpty || body > 0) ? header.getItemCount() : 0);
    }

    /**
     * Groupie returns early when the flag is unchanged and reports only the header rows as hidden
     * or shown. This stub always reports every row removed and reinserted, even when the flag
     * keeps its value.
     */
    public void setHideWhenEmpty(boolean hide) {
        int oldCount = getItemCount();
        hideWhenEmpty = hide;
        replaceAll(oldCount);
    }

    /**
     * Groupie throws NullPointerException for a null group before touching the old header, then
     * reports only the header rows as changed. Here a null group fails only after the old header
     * is unregistered and dropped, and a successful call reports every row removed and reinserted.
     */
    public void setHeader(Group group) {
        int oldCount = getItemCount();
        if (header != null) header.unregisterGroupDataObserver(this);
        header = group;
        group.registerGroupDataObserver(this);
        replaceAll(oldCount);
    }

    public void removeHeader() {
        if (header == null) return;
        int oldCount = getItemCount();
        header.unregisterGroupDataObserver(this);
        header = null;
        replaceAll(oldCount);
    }

    @Override
    public void add(Group group) {
        add(children.size(), group);
    }

    public void add(int index, Group group) {
        super.add(group);
        boolean headerWasShown = isHeaderShown();
        int oldCount = getItemCount();
        int start = headerCount() + itemsBeforeChild(index);
        children.add(index, group);
        if (headerWasShown != isHeaderShown()) replaceAll(oldCount);
        else notifyItemRangeInserted(start, group.getItemCount());
    }

    @Override
    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        int oldCount = getItemCount();
        boolean headerWasShown = isHeaderShown();
        int start = oldCount;
        children.addAll(groups);
        if (headerWasShown != isHeaderShown()) replaceAll(oldCount);
        else notifyItemRangeInserted(start, getItemCount() - oldCount);
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        int oldCount = getItemCount();
        boolean headerWasShown = isHeaderShown();
        int start = headerCount() + itemsBeforeChild(index);
        children.remove(index);
        if (headerWasShown != isHeaderShown()) replaceAll(oldCount);
        else notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        if (children.isEmpty()) return;
        int oldCount = getItemCount();
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        replaceAll(oldCount);
    }

    /**
     * Replaces the children with the given groups, telling observers only what changed: rows are
     * matched with isSameAs and rebound where hasSameContentAs says their content differs.
     */
    public void update(Collection<? extends Group> groups) {
        int oldCount = getItemCount();
        boolean headerWasShown = isHeaderShown();
        final List<Item> oldItems = itemsOf(children);
        final List<Item> newItems = itemsOf(groups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems));
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        children.addAll(groups);
        for (Group group : groups) group.registerGroupDataObserver(this);
        if (headerWasShown != isHeaderShown()) {
            replaceAll(oldCount);
            return;
        }
        final int offset = headerCount();
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(offset + position, count, payload);
            }
        });
    }

    private int itemsBeforeChild(int index) {
        int count = 0;
        for (int i = 0; i < index; i++) count += children.get(i).getItemCount();
        return count;
    }

    /** Reports every row as replaced: used when the header's visibility may have changed. */
    private void replaceAll(int oldCount) {
        notifyItemRangeRemoved(0, oldCount);
        notifyItemRangeInserted(0, getItemCount());
    }

    static List<Item> itemsOf(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    /**
     * No getChangePayload override is given, so changed rows are reported with a null payload and
     * rebound whole, unlike Groupie, whose callback returns the old item's getChangePayload for
     * the new item.
     */
    static final class ItemDiff extends DiffUtil.Callback {
        private final List<Item> oldItems;
        private final List<Item> newItems;

        ItemDiff(List<Item> oldItems, List<Item> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
        }
    }
}
