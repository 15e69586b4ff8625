/*
 * Groupie row showing a post's age, comment and repost counts and rating, with vote and share
 * buttons whose taps reach callbacks supplied by the owner. bind fills every view from the post
 * and puts the row into its idle state. showLoading switches the same views into a waiting state
 * while a vote runs, and the next bind undoes it. Upvote and downvote clicks go through
 * PlayerControlsListener instances built with the row view and this item, and share clicks go
 * through ShareClickListener.
 */
package app.post.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valravel.domain.model.posts.Post;
import com.valravel.motority.R;

import java.text.DecimalFormat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.TimeAgoFormatter;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;
import unnamed.PlayerControlsListener;

public final class PostStatisticsItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final Post post;
    /**
     * Callbacks the owner supplies for button taps. ShareClickListener invokes shareCallback. The
     * vote callbacks can be reached by PlayerControlsListener through the item passed to it.
     */
    public final Function0<Unit> upvoteCallback;
    public final Function0<Unit> downvoteCallback;
    public final Function0<Unit> shareCallback;

    public PostStatisticsItem(Post post, Function0<Unit> upvoteCallback, Function0<Unit> downvoteCallback, Function0<Unit> shareCallback){
        this.post = post;
        this.upvoteCallback = upvoteCallback;
        this.downvoteCallback = downvoteCallback;
        this.shareCallback = shareCallback;
    }

    /** Hides the rank, shows the progress bar and disables voting while a vote is in progress. */
    public static final void showLoading(PostStatisticsItem postStatisticsItem, View view) {
        TextView textView = (TextView) view.findViewById(ViewIds.tvRank);
        ViewUtils.hide(textView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbRanking);
        ViewUtils.setVisible(progressBar, false, 0, 3);
        ImageButton imageButton = (ImageButton) view.findViewById(ViewIds.ibUpvote);
        // Disabled buttons ignore taps, so no further vote clicks reach their listeners until bind
        // enables them again.
        imageButton.setEnabled(false);
        ImageButton imageButton2 = (ImageButton) view.findViewById(ViewIds.ibDownvote);
        imageButton2.setEnabled(false);
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        View view = blockViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.tvCreateDate);
        TimeAgoFormatter timeAgoFormatter = TimeAgoFormatter.INSTANCE;
        Context context = view.getContext();
        textView.setText(TimeAgoFormatter.formatTimeAgo(context, this.post.createdAt));

        TextView textView2 = (TextView) view.findViewById(ViewIds.tvCommentsCount);
        // A count of zero or below hides the text view instead of showing a number. The else
        // branch is needed because a recycled row keeps its earlier visibility.
        int commentsCount = this.post.statistics.comments;
        if (commentsCount > 0) {
            textView2.setText(String.valueOf(commentsCount));
            ViewUtils.setVisible(textView2, false, 0, 3);
        } else {
            ViewUtils.hide(textView2);
        }
        TextView textView3 = (TextView) view.findViewById(ViewIds.tvRepostsCount);
        int repostsCount = this.post.statistics.reposts;
        if (repostsCount > 0) {
            textView3.setText(String.valueOf(repostsCount));
            ViewUtils.setVisible(textView3, false, 0, 3);
        } else {
            ViewUtils.hide(textView3);
        }

        int rating = this.post.statistics.rating;

        TextView textView4 = (TextView) view.findViewById(ViewIds.tvRank);
        String rankText;
        // The rating is shortened with at most one decimal. 1500 becomes 1500/1000 = 1.5, shown as
        // "1.5k". 2000 shows as "2k" because "#.#" drops a trailing zero. 2,345,678 gives
        // 2.345678, rounded to "2.3kk". Values up to 1000, including negative ones, are shown as
        // plain integers.
        if (rating > 1000000) {
            StringBuilder builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format((((float) rating) * 1.0f) / 1000000.0f));
            builder.append("kk");
            rankText = builder.toString();
        } else if (rating <= 1000) {
            rankText = String.valueOf(rating);
        } else {
            StringBuilder builder2 = new StringBuilder();
            builder2.append(new DecimalFormat("#.#").format((((float) rating) * 1.0f) / 1000.0f));
            builder2.append("k");
            rankText = builder2.toString();
        }
        textView4.setText(rankText);

        Post post2 = this.post;
        // A like takes precedence over a dislike: when hasLike is set, the active upvote icon is
        // chosen whatever hasDislike holds. When neither flag is set, both buttons get their
        // inactive icons.
        Pair pair = post2.hasLike ? new Pair(Integer.valueOf(R.drawable.ic_upvote_post_active), Integer.valueOf(R.drawable.ic_downvote_post)) : post2.hasDislike ? new Pair(Integer.valueOf(R.drawable.ic_upvote_post), Integer.valueOf(R.drawable.ic_downvote_post_active)) : new Pair(Integer.valueOf(R.drawable.ic_upvote_post), Integer.valueOf(R.drawable.ic_downvote_post));
        int intValue = ((Number) pair.component1()).intValue();
        int intValue2 = ((Number) pair.component2()).intValue();
        ((ImageButton) view.findViewById(ViewIds.ibUpvote)).setImageResource(intValue);
        ((ImageButton) view.findViewById(ViewIds.ibDownvote)).setImageResource(intValue2);
        // Restores the idle state that showLoading replaces: rank visible, progress bar hidden,
        // both vote buttons enabled. Without this, a rebound or recycled row would stay in its
        // loading state.
        TextView textView5 = (TextView) view.findViewById(ViewIds.tvRank);
        ViewUtils.setVisible(textView5, false, 0, 3);
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbRanking);
        ViewUtils.hide(progressBar);
        ImageButton imageButton = (ImageButton) view.findViewById(ViewIds.ibUpvote);
        imageButton.setEnabled(true);
        ImageButton imageButton2 = (ImageButton) view.findViewById(ViewIds.ibDownvote);
        imageButton2.setEnabled(true);
        ((ImageButton) view.findViewById(ViewIds.ibUpvote)).setOnClickListener(new PlayerControlsListener(0, view, this));
        ((ImageButton) view.findViewById(ViewIds.ibDownvote)).setOnClickListener(new PlayerControlsListener(1, view, this));
        // The comments button gets no listener in this row and is made unclickable, so it only
        // displays.
        ImageButton imageButton3 = (ImageButton) view.findViewById(ViewIds.ibComments);
        imageButton3.setClickable(false);
        ((ImageButton) view.findViewById(ViewIds.ibShare)).setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> itemBlock) {
        // Content is compared by full post equality, so any changed counter or vote flag makes
        // Groupie rebind the row. Identity in isSameAs uses only the post id.
        return (itemBlock instanceof PostStatisticsItem) && Intrinsics.areEqual(((PostStatisticsItem) itemBlock).post, this.post);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> itemBlock) {
        return (itemBlock instanceof PostStatisticsItem) && ((PostStatisticsItem) itemBlock).post.id == this.post.id;
    }

    @Override
    public int getLayout() {
        return R.layout.item_post_statistics;
    }
}
