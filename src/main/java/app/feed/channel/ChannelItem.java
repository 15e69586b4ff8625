/*
 * Binds one author as a channel row: name, follower and post counts, a round picture, a type badge
 * and, when the author can be followed, a follow button. bind() fills the row and styles the
 * follow button through bindFollowState; the FollowClickListener it attaches calls bindFollowState
 * again on click and then passes the author to onClickCallback. unbind() hides the promoted hint,
 * follow button and loading bar so that a recycled row starts from one known state before the next
 * bind. Row identity is the author's id plus type, while content equality compares whole authors.
 */
package app.feed.channel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valravel.domain.model.Counters;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorRole;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import app.ui.ids.ViewIds;
import app.glide.ext.GlideImageExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public class ChannelItem extends AuthorItem {
    /**
     * May be null; in that case bind leaves the follow button and loading bar as the last unbind
     * left them.
     */
    public final Function1<Author, kotlin.Unit> onClickCallback;

    @Override
    public int getLayout() {
        return R.layout.item_channel;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int i) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        textView.setText(this.author.canonicalName);
        TextView textView2 = (TextView) view.findViewById(ViewIds.tvFollowers);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvFollowers");
        Context context = view.getContext();
        Counters counters = this.author.counters;
        // A null counters object shows 0 followers rather than failing; the post count below uses
        // the same fallback.
        textView2.setText(context.getString(R.string.channels_followers_hint, new Object[]{Integer.valueOf(counters != null ? counters.followers : 0)}));
        TextView textView3 = (TextView) view.findViewById(ViewIds.tvPosts);
        Intrinsics.checkNotNullExpressionValue(textView3, "tvPosts");
        Context context2 = view.getContext();
        Counters counters2 = this.author.counters;
        textView3.setText(context2.getString(R.string.channels_posts_hint, new Object[]{Integer.valueOf(counters2 != null ? counters2.posts : 0)}));
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ivImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
        Media media = this.author.picture;
        // With no picture, null is passed to the circle loader.
        GlideImageExtensionsKt.loadCircleImage(imageView, media != null ? media.defaultThumbnail : null);
        // The follow button is only offered for followable authors the user has no role at
        if (this.onClickCallback != null) {
            Author author2 = this.author;
            SubscriptionStatus subscriptionStatus = author2.subscription;
            // E.g. an author with status SUBSCRIBED and role NONE passes; the same author with any
            // other role, or any author whose status is PRIVATE or NOT_AVAILABLE, skips this whole
            // block.
            if (!(subscriptionStatus == SubscriptionStatus.PRIVATE || subscriptionStatus == SubscriptionStatus.NOT_AVAILABLE || author2.role != AuthorRole.NONE)) {
                MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnFollow);
                Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
                ViewUtils.setVisible(materialButton, false, 0, 3);
                // The loading bar is reset here because a follow click swaps the button for it.
                ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbLoading);
                Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                ViewUtils.hide(progressBar);
                // Only SUBSCRIBED counts as followed; any other status that passed the check gets
                // the follow label.
                boolean z = this.author.subscription == SubscriptionStatus.SUBSCRIBED;
                Intrinsics.checkNotNullExpressionValue(view, "this");
                // The listener created next captures this flag, so a click toggles from the state
                // at this bind, not from later changes to the author.
                bindFollowState(view, z);
                ((MaterialButton) view.findViewById(ViewIds.btnFollow)).setOnClickListener(new FollowClickListener(z, view, this));
            }
        }
        ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivBadge);
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivBadge");
        int ordinal = this.author.type.ordinal();
        // Type position 1 gets the channel badge, position 2 the garage badge, and any other
        // position passes null, so no badge resource is loaded.
        GlideImageExtensionsKt.loadImageRes(imageView2, ordinal != 1 ? ordinal != 2 ? null : Integer.valueOf(R.drawable.ic_garage_badge) : Integer.valueOf(R.drawable.ic_channel_badge));
        // Only the promoted case is set here; tvPromotedHint is reset in unbind().
        if (this.author.promoted) {
            TextView textView4 = (TextView) view.findViewById(ViewIds.tvPromotedHint);
            Intrinsics.checkNotNullExpressionValue(textView4, "tvPromotedHint");
            ViewUtils.setVisible(textView4, false, 0, 3);
        }
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Compares whole Author objects with equals, so a change in counts or subscription for the
        // same author marks the row's content as changed.
        return (other instanceof ChannelItem) && Intrinsics.areEqual(((ChannelItem) other).author, this.author);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        if (!(other instanceof ChannelItem)) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) other;
        // Identity uses only id and type, so the list treats an updated author as the same row and
        // rebinds it rather than replacing it.
        if (channelItem.author.id != this.author.id || channelItem.author.type != this.author.type) {
            return false;
        }
        return true;
    }

    public ChannelItem(Author author, Function1<? super Author, kotlin.Unit> onClickCallback) {
        super(author);
        Intrinsics.checkNotNullParameter(author, "author");
        this.onClickCallback = (Function1<Author, kotlin.Unit>) onClickCallback;
    }

    /**
     * For z true, styles the follow button as followed (btn_followed, medium sans-serif, secondary
     * colour); otherwise as not followed (btn_follow, accent colour, default typeface). Both bind
     * and FollowClickListener call this.
     */
    public final void bindFollowState(View view, boolean z) {
        if (z) {
            MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnFollow);
            Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
            materialButton.setText(view.getContext().getString(R.string.btn_followed));
            MaterialButton materialButton2 = (MaterialButton) view.findViewById(ViewIds.btnFollow);
            Intrinsics.checkNotNullExpressionValue(materialButton2, "btnFollow");
            materialButton2.setTypeface(Typeface.create("sans-serif-medium", 0));
            ((MaterialButton) view.findViewById(ViewIds.btnFollow)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
            return;
        }
        MaterialButton materialButton3 = (MaterialButton) view.findViewById(ViewIds.btnFollow);
        Intrinsics.checkNotNullExpressionValue(materialButton3, "btnFollow");
        materialButton3.setText(view.getContext().getString(R.string.btn_follow));
        ((MaterialButton) view.findViewById(ViewIds.btnFollow)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorTextAccent));
        MaterialButton materialButton4 = (MaterialButton) view.findViewById(ViewIds.btnFollow);
        Intrinsics.checkNotNullExpressionValue(materialButton4, "btnFollow");
        materialButton4.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        // All three views are hidden because bind sets them only in some cases, and a recycled row
        // would otherwise carry them over from the previous author.
        super.unbind(holder);
        TextView textView = (TextView) view.findViewById(ViewIds.tvPromotedHint);
        Intrinsics.checkNotNullExpressionValue(textView, "tvPromotedHint");
        ViewUtils.hide(textView);
        MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnFollow);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
        ViewUtils.hide(materialButton);
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewUtils.hide(progressBar);
    }
}
