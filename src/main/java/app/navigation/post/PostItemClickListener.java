/*
 * Routes clicks on items of the post list: a poster info item opens its author through the
 * fragment, and a link item opens its URL with the fragment's context. Clicks on any other item
 * type do nothing.
 */
package app.navigation.post;

import android.content.Context;
import android.view.View;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.ui.fragment.post.PostFragment;

import app.post.items.LinkItem;
import app.post.items.PosterInfoItem;

/**
 * Post item click listener: opens the author or the link.
 */
public final class PostItemClickListener implements com.xwray.groupie.OnItemClickListener {
    public final PostFragment fragment;

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof PosterInfoItem) {
            Author author = ((PosterInfoItem) item).author;
            // A poster item without an author is ignored rather than passed on.
            if (author != null) {
                this.fragment.onAuthorClick(author);
            }
        } else {
            if (item instanceof LinkItem) {
                // requireContext is used here, so a click after the fragment is detached throws
                // instead of opening the link.
                Context context = this.fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                app.util.ViewUtils.openUrl(context, ((LinkItem) item).link.url);
            }

        }
    }

    public PostItemClickListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
