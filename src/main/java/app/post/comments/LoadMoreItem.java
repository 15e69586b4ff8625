package app.post.comments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valravel.motority.R;

import common.util.ViewUtils;

import k0.k.b.g;

import com.xwray.groupie.GroupieViewHolder;

/**
 * Load-more row; every bind resets it to idle, button shown and spinner hidden, undoing what
 * LoadMoreClickListener did.
 */
public final class LoadMoreItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final k0.k.a.a<k0.e> loadMoreAction;

    @Override
    public int getLayout() {
        return R.layout.item_load_more_comments;
    }

    @Override
    public void bind(GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        g.e(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        g.d(itemView, "this");
        ProgressBar pbLoading = itemView.findViewById(R.id.pbLoading);
        g.d(pbLoading, "pbLoading");
        ViewUtils.hide(pbLoading);
        Button btnLoadMoreReplies = itemView.findViewById(R.id.btnLoadMoreReplies);
        g.d(btnLoadMoreReplies, "btnLoadMoreReplies");
        ViewUtils.show(btnLoadMoreReplies, false, 0, 3);
        // The listener keeps this itemView so it toggles the same views that were just reset.
        itemView.findViewById(R.id.btnLoadMoreReplies).setOnClickListener(new LoadMoreClickListener(itemView, this));
    }

    public LoadMoreItem(k0.k.a.a<k0.e> loadMoreAction) {
        g.e(loadMoreAction, "loadMoreAction");
        this.loadMoreAction = loadMoreAction;
    }
}
