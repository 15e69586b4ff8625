/*
 * Renders a channel author row with the name, follower and post counts, a circular picture, a type
 * badge, a promoted hint and a follow button. bind fills the views and styles btnFollow through
 * updateFollowButton. It attaches a click listener only when onFollowClicked is set, the
 * subscription is not PRIVATE and the role is NONE. ChannelFollowClickListener calls
 * updateFollowButton on the same row before invoking onFollowClicked. isSameAs matches rows by
 * author id and type, and hasSameContentAs detects changes by author equality, for Groupie's
 * diffing.
 */
package app.author.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorRole;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import java.util.Objects;

import app.ui.ids.ViewIds;
import app.feed.channel.AuthorItem;
import app.glide.ext.GlideImageExtensionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import app.util.ViewUtils;

/**
 * Item for a channel author.
 */
public class ChannelItem extends AuthorItem {

    /**
     * May be null. In that case bind() attaches no follow click listener.
     */
    public final Function1<Author, kotlin.Unit> onFollowClicked;

    @Override
    public int getLayout() {
        return R.layout.item_channel;
    }

    /**
     * The wildcard callback is narrowed to Function1<Author, Unit> by an unchecked cast.
     */
    public ChannelItem(Author author,
                       Function1<? super Author, kotlin.Unit> onFollowClicked) {
        super(author);
        this.onFollowClicked = (Function1<Author, kotlin.Unit>) onFollowClicked;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int pos) {
        final View view = viewHolder.itemView;

        final TextView titleView = (TextView) view.findViewById(ViewIds.tvTitle);
        titleView.setText(this.author.canonicalName);

        final TextView tvFollowers = (TextView) view.findViewById(ViewIds.tvFollowers);
        final Context context = view.getContext();

        // Missing counters show 0. For example, a null counters object formats the followers hint
        // with 0, and the posts hint below uses the same fallback.
        tvFollowers.setText(context.getString(R.string.channels_followers_hint,
            author.counters != null ? author.counters.followers : 0));

        final TextView tvPosts = (TextView) view.findViewById(ViewIds.tvPosts);
        final Context context2 = view.getContext();

        tvPosts.setText(context2.getString(R.string.channels_posts_hint,
            author.counters != null ? author.counters.posts : 0));

        final ImageView imageView = (ImageView) view.findViewById(ViewIds.ivImage);

        final Media picture = author.picture;
        GlideImageExtensionsKt.loadCircleImage(imageView, picture != null ?
            picture.defaultThumbnail : null);

        // The button is styled for every author. Its listener is then cleared, so a row view bound
        // earlier to another item keeps no old follow listener.
        updateFollowButton(view);

        ((MaterialButton) view.findViewById(ViewIds.btnFollow)).setOnClickListener(null);

        // All three checks must hold for the row to become followable. For a PRIVATE subscription
        // the button keeps the styling from above and gets no listener.
        if (this.onFollowClicked != null && author.subscription != SubscriptionStatus.PRIVATE &&
            author.role == AuthorRole.NONE) {
            final MaterialButton followButton = (MaterialButton) view.findViewById(ViewIds.btnFollow);
            ViewUtils.setVisible(followButton, false, 0, 3);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbLoading);
            ViewUtils.hide(progressBar);

            // Called a second time after the visibility changes. Label, color and enabled state
            // come out the same, since they depend only on the author.
            updateFollowButton(view);

            ((MaterialButton)view.findViewById(ViewIds.btnFollow)).setOnClickListener(
                    new ChannelFollowClickListener(view, this));
         }

        final ImageView badgeImage = (ImageView) view.findViewById(ViewIds.ivBadge);
        final Integer res;
        // Badge chosen by the ordinal of the author type.
        switch (this.author.type.ordinal()) {
            case 1:
                res = R.drawable.ic_channel_badge;
                break;
            case 2:
                res = R.drawable.ic_garage_badge;
                break;
            // Any other type ordinal, including 0, passes null to loadImageRes.
            default:
                res = null;
        }
        GlideImageExtensionsKt.loadImageRes(badgeImage, res);
        // Only promoted authors get e.B1 on tvPromotedHint here. unbind() applies e.q0 to the same
        // view.
        if (this.author.promoted) {
            final TextView promotedView = (TextView) view.findViewById(ViewIds.tvPromotedHint);
            ViewUtils.setVisible(promotedView, false, 0, 3);
        }
    }

    /**
     * Sets btnFollow's label, enabled state, color and typeface from the author's role and
     * subscription, and applies ViewUtils.setVisible to the button.
     */
    public final void updateFollowButton(View rowView) {
        final String str;
        final MaterialButton followButton = (MaterialButton) rowView.findViewById(ViewIds.btnFollow);
        ViewUtils.setVisible(followButton, false, 0, 3);

        // Label chosen by the ordinal of the author role.
        switch (this.author.role.ordinal()) {
            // Role ordinal 1 yields hint_editor, 2 or 3 yield hint_admin, and 0 yields
            // btn_followed. An ordinal above 3 throws NoWhenBranchMatchedException, so any added
            // role constant needs a case here.
            case 1:
                str = rowView.getContext().getString(R.string.hint_editor);
                break;
            case 2:
            case 3:
                str = rowView.getContext().getString(R.string.hint_admin);
                break;
            case 0:
                str = rowView.getContext().getString(R.string.btn_followed);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Object buttonText = str;

        // AVAILABLE overrides the role label. For example, an author with role ordinal 2 and an
        // AVAILABLE subscription gets an enabled btn_follow in colorTextAccent with
        // sans-serif-medium.
        final boolean showFollow = this.author.subscription == SubscriptionStatus.AVAILABLE;
        if (showFollow) {
            buttonText = rowView.getContext().getString(R.string.btn_follow);
        }

        final Button button = (MaterialButton) rowView.findViewById(ViewIds.btnFollow);
        // With any other subscription the button is enabled only when the role is NONE. For
        // example, role ordinal 2 with PRIVATE gives a disabled hint_admin label in
        // colorTextSecondary with the default typeface.
        button.setEnabled(showFollow || this.author.role == AuthorRole.NONE);


        if (showFollow) {
            buttonText = rowView.getContext().getString(R.string.btn_follow);

            final Button buttonTV = (MaterialButton) rowView.findViewById(ViewIds.btnFollow);
            buttonTV.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            ((MaterialButton) rowView.findViewById(ViewIds.btnFollow)).setTextColor(ContextCompat.getColor(rowView.getContext(), R.color.colorTextAccent));

        } else {
            ((MaterialButton) rowView.findViewById(ViewIds.btnFollow)).setTextColor(ContextCompat.getColor(rowView.getContext(), R.color.colorTextSecondary));

            final Button buttonTV = (MaterialButton) rowView.findViewById(ViewIds.btnFollow);
            buttonTV.setTypeface(Typeface.DEFAULT);
        }

        final Button buttonTV = (MaterialButton) rowView.findViewById(ViewIds.btnFollow);
        // The text is set last, after the styling branch, from whichever label the steps above
        // chose.
        buttonTV.setText((String) buttonText);
    }

    /**
     * Compare item.
     *
     * @param item Item to compare.
     * @return {@code true} if the item holds an equal author.
     */
    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> item) {
        // Any other item type, including null, compares unequal. Objects.equals also treats two
        // null authors as equal.
        if (item instanceof ChannelItem) {
            final ChannelItem channelItem = (ChannelItem) item;
            return Objects.equals(channelItem.author, this.author);
        }
        return false;
    }

    /**
     * Same item.
     *
     * @param item Item to compare.
     * @return {@code true} if same item.
     */
    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> item) {
        boolean same = false;
        if (item instanceof ChannelItem) {
            // Identity requires both id and type to match, so authors of different types that
            // share an id stay separate rows.
            same = ((ChannelItem) item).author.id == this.author.id &&
                    ((ChannelItem) item).author.type == this.author.type;
        }
        return same;
    }

    @Override
    public void unbind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = item;
        View view = viewHolder.itemView;
        // The superclass unbind runs before this class resets its own views.
        super.unbind(viewHolder);

        // tvPromotedHint and pbLoading get e.q0 after super.unbind, matching the e.B1 calls made in bind()
        // and by the follow listener.
        final TextView promotedView = (TextView) view.findViewById(ViewIds.tvPromotedHint);
        ViewUtils.hide(promotedView);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.pbLoading);
        ViewUtils.hide(progressBar);
    }
}
