/*
 * Click handler for a LoadMoreItem's button: it swaps the button for a progress spinner in the
 * given row view, then runs the item's load action.
 */
package app.post.comments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valravel.motority.R;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final View rootView;
    public final LoadMoreItem loadMoreItem;

    public LoadMoreClickListener(View view, LoadMoreItem itemTest) {
        this.rootView = view;
        this.loadMoreItem = itemTest;
    }

    @Override
    public final void onClick(View it) {
        LoadMoreItem itemTest = this.loadMoreItem;
        View rootView = this.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "this");
        // A null item throws a NullPointerException via throw null. The button is hidden before
        // the action runs, so it cannot be tapped again until the row is rebound.
        if (itemTest != null) {
            ProgressBar progressBar = rootView.findViewById(R.id.pbLoading);
            Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
            ViewUtils.setVisible(progressBar, false, 0, 3);
            Button button = rootView.findViewById(R.id.btnLoadMoreReplies);
            Intrinsics.checkNotNullExpressionValue(button, "btnLoadMoreReplies");
            ViewUtils.hide(button);
            this.loadMoreItem.loadMoreAction.invoke();
            return;
        }
        throw null;
    }
}
