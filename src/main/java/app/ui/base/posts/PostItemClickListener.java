/*
 * Opens a post when a row in a posts fragment's list is tapped. A click on a PostItem row passes
 * that item's post to navigateToPost with false as the second argument. A click on any other item
 * type is ignored.
 */
package app.ui.base.posts;

import android.view.View;

import app.post.items.PostItem;

import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.Item;

public final class PostItemClickListener implements OnItemClickListener {

    public final BasePostsFragment fragment;

    public PostItemClickListener(BasePostsFragment basePostsFragment) {
        this.fragment = basePostsFragment;
    }

    @Override
    public final void onItemClick(Item<?> item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        if (item instanceof PostItem) {
            this.fragment.navigateToPost(((PostItem) item).post, false);
        }
    }
}
