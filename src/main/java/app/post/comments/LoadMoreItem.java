/*
 * A list row that triggers loading more replies. bind resets the row to show the button and hide
 * the spinner, because a recycled view may still be in the loading state, and then attaches a
 * LoadMoreClickListener. A tap flips that state and calls loadMoreAction, a no-argument callback
 * supplied at construction.
 */
package app.post.comments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valravel.motority.R;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

public final class LoadMoreItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    /**
     * Invoked once per tap; the row stays in its loading state until it is bound again.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> loadMoreAction;

    @Override
    public int getLayout() {
        return R.layout.item_load_more_comments;
    }

    @Override
    public void bind(GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "this");
        ProgressBar pbLoading = itemView.findViewById(R.id.pbLoading);
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        ViewUtils.hide(pbLoading);
        Button btnLoadMoreReplies = itemView.findViewById(R.id.btnLoadMoreReplies);
        Intrinsics.checkNotNullExpressionValue(btnLoadMoreReplies, "btnLoadMoreReplies");
        ViewUtils.setVisible(btnLoadMoreReplies, false, 0, 3);
        itemView.findViewById(R.id.btnLoadMoreReplies).setOnClickListener(new LoadMoreClickListener(itemView, this));
    }

    public LoadMoreItem(kotlin.jvm.functions.Function0<kotlin.Unit> loadMoreAction) {
        Intrinsics.checkNotNullParameter(loadMoreAction, "loadMoreAction");
        this.loadMoreAction = loadMoreAction;
    }
}
