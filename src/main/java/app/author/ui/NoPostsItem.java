/*
 * Renders the empty-posts placeholder with an add-post button. showAddButton decides whether bind
 * applies ViewUtils.setVisible or ViewUtils.hide to btnAddPost. In both cases bind attaches an
 * AddPostClickListener that runs addPostAction on a tap.
 */
package app.author.ui;

import android.view.View;
import android.widget.Button;

import com.valravel.motority.R;

import app.ui.ids.ViewIds;
import app.util.ViewUtils;

/**
 * No posts item.
 */
public final class NoPostsItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    /**
     * Fixed at construction. bind reads it each time the row is bound.
     */
    public final boolean showAddButton;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> addPostAction;

    public NoPostsItem(boolean showAddButton,
                       kotlin.jvm.functions.Function0<kotlin.Unit> addPostAction) {
        super();

        this.showAddButton = showAddButton;
        this.addPostAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) addPostAction;
    }

    @Override
    public int getLayout() {
        return R.layout.item_no_posts_yet;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item, int pos) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = item;
        final View view = blockViewHolder.itemView;

        // The listener is attached after this branch whatever showAddButton holds, so only the
        // visibility call differs between the two cases.
        if (this.showAddButton) {
            final Button addButton = (Button) view.findViewById(ViewIds.btnAddPost);
            ViewUtils.setVisible(addButton, false, 0, 3);

        } else {
            final Button addButton = (Button) view.findViewById(ViewIds.btnAddPost);
            ViewUtils.hide(addButton);
        }
        ((Button) view.findViewById(ViewIds.btnAddPost)).setOnClickListener(
                new AddPostClickListener(this));
   }
}
