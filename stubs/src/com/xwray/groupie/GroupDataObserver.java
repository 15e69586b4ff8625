// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

/** Receives a group's changes, in positions local to that group. */
public interface GroupDataObserver {
    void onChanged(Group group);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);

    void onItemMoved(Group group, int fromPosition, int toPosition);
}
