// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

/** A run of adapter rows: a single item, or a nested group of groups. */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
