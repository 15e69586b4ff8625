// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A group made of child groups laid out one after another. Child changes arrive in child
 * positions and are passed on to this group's observers in this group's positions.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(Group group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += getGroup(i).getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        int before = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < before + size) return group.getItem(position - before);
            before += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + before + " items");
    }

    @Override
    public int getPosition(Item item) {
        int before = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) return before + position;
            before += group.getItemCount();
        }
        return -1;
    }

    /** Rows before the given child group, i.e. where its first row sits in this group. */
    public int getItemCountBeforeGroup(Group group) {
        return getItemCountBeforeGroup(getPosition(group));
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int count = 0;
        for (int i = 0; i < groupIndex && i < getGroupCount(); i++) count += getGroup(i).getItemCount();
        return count;
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) group.registerGroupDataObserver(this);
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // A second registration of the same observer is ignored here, whereas Groupie throws
        // IllegalStateException for an observer that is already registered.
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onChanged(this);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (itemCount <= 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(this, positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (itemCount <= 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(this, positionStart, itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (itemCount <= 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(this, positionStart, itemCount, payload);
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemMoved(this, fromPosition, toPosition);
    }

    @Override
    public void onChanged(Group group) {
        notifyChanged();
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int before = getItemCountBeforeGroup(group);
        notifyItemMoved(before + fromPosition, before + toPosition);
    }
}
