// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray.groupie.kotlinandroidextensions,
// not served by Maven Central): only what the app calls.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

/**
 * Item whose view holder is this package's GroupieViewHolder. The app's items override bind and
 * unbind either with the base view-holder type or with this package's one; both forms are served:
 * the adapter calls the base form, which hands over to the other unless it is overridden.
 */
public abstract class Item extends com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder> {
    public Item() {
        super();
    }

    public Item(long id) {
        super(id);
    }

    @Override
    public GroupieViewHolder createViewHolder(View itemView) {
        return new GroupieViewHolder(itemView);
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        bind((GroupieViewHolder) viewHolder, position);
    }

    public void bind(GroupieViewHolder viewHolder, int position) {
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        unbind((GroupieViewHolder) viewHolder);
    }

    public void unbind(GroupieViewHolder viewHolder) {
        super.unbind(viewHolder);
    }
}
