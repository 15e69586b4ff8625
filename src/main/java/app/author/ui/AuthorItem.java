/*
 * Binds one author's profile into the header layout: avatar, description, follower and following
 * counters, compact comment and rating counts, nickname, and a hint shown when the profile lacks
 * its avatar or cover. bind() reads only the AuthorProfile held by the item. It wires click
 * listeners that pass the rest of the work on: the avatar opens the gallery, the two counters call
 * openFollowers or openFollowing with the author's slug, and the rating opens a popup and then
 * calls onRatingShown. unbind() resets the hint view on every recycle, and bind() relies on that
 * reset when the hint does not apply.
 */
package app.author.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.author.AuthorProfile;
import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;

import com.valravel.domain.model.Counters;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorRole;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;
import com.valravel.motority.ui.views.AuthorCounterView;

import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Header item for one author's profile. hasSameContentAs() treats two items as the same content only when the
 * whole profile is equal, while isSameAs() treats them as the same item when the author id matches.
 */
public class AuthorItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Receives counter clicks and the rating callback; CounterClickListener and
     * RatingClickListener read it back from this item.
     */
    public final AuthorActionListener listener;

    /**
     * Source of every value bind() shows, and the whole of the content comparison in
     * hasSameContentAs().
     */
    public final AuthorProfile authorDetailed;

    /**
     * When true, the not-filled hint can show even for an author whose role is AuthorRole.NONE.
     */
    public final boolean forceNotification;

    /**
     * Both references are checked up front, so a null listener or profile fails here rather than
     * later in bind().
     */
    public AuthorItem(AuthorActionListener authorLayoutActionListener, AuthorProfile authorDetailed, boolean forceNotification) {
        Intrinsics.checkParameterIsNotNull(authorLayoutActionListener, "authorLayoutActionListener");
        Intrinsics.checkParameterIsNotNull(authorDetailed, "authorDetailed");
        this.listener = authorLayoutActionListener;
        this.authorDetailed = authorDetailed;
        this.forceNotification = forceNotification;
    }

    // Default-arguments form: when bit 4 of the mask is set, forceNotification falls back to false
    public AuthorItem(AuthorActionListener authorLayoutActionListener, AuthorProfile authorDetailed, boolean forceNotification, int defaultsMask) {
        Intrinsics.checkParameterIsNotNull(authorLayoutActionListener, "authorLayoutActionListener");
        Intrinsics.checkParameterIsNotNull(authorDetailed, "authorDetailed");
        // Example: a mask of 4 gives false even when true was passed; a mask of 0 keeps the passed
        // value.
        boolean force = (defaultsMask & 4) != 0 ? false : forceNotification;
        this.listener = authorLayoutActionListener;
        this.authorDetailed = authorDetailed;
        this.forceNotification = force;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_author;
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View clearView = viewHolder.itemView;
        super.unbind(viewHolder);
        TextView tvAvatarNotification = (TextView) clearView.findViewById(ViewIds.tvAvatarNotification);
        Intrinsics.checkExpressionValueIsNotNull(tvAvatarNotification, "tvAvatarNotification");
        app.util.ViewUtils.hide(tvAvatarNotification);
        TextView tvModerated = (TextView) clearView.findViewById(ViewIds.tvModerated);
        Intrinsics.checkExpressionValueIsNotNull(tvModerated, "tvModerated");
        app.util.ViewUtils.hide(tvModerated);
    }

    /**
     * Steps that run only under a condition leave their view as unbind() left it when that condition
     * fails.
     */
    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Author author = this.authorDetailed.author;

        String message;

        Intrinsics.checkExpressionValueIsNotNull(itemView, "this");
        // Type ordinal 0 passes the following counter to setVisible, and every other type hides
        // it. The counter is still filled and given a click listener further down, whatever the
        // type.
        if (author.type.ordinal() == 0) {
            View counterFollow = itemView.findViewById(ViewIds.counterFollowing);
            Intrinsics.checkExpressionValueIsNotNull(counterFollow, "counterFollowing");
            app.util.ViewUtils.setVisible(counterFollow, false, 0, 3);
        } else {
            app.util.ViewUtils.hide(itemView.findViewById(ViewIds.counterFollowing));
        }

        ImageView ivAvatar = (ImageView) itemView.findViewById(ViewIds.ivAvatar);
        Intrinsics.checkExpressionValueIsNotNull(ivAvatar, "ivAvatar");
        Media picture = author.picture;
        // A null picture passes a null URL to loadCircleImage rather than skipping the call, so
        // the load is requested on every bind.
        GlideImageExtensionsKt.loadCircleImage(ivAvatar, picture != null ? picture.thumbnailMedium : null);

        ((ImageView) itemView.findViewById(ViewIds.ivAvatar)).setOnClickListener(
                new AvatarClickListener(itemView, author)
        );

        TextView tvDescription = (TextView) itemView.findViewById(ViewIds.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
        tvDescription.setText(this.authorDetailed.generalInfo.description);

        // The text is set whatever the value. setVisible runs on tvDescription only when the description
        // is non-null and is not blank.
        String description = this.authorDetailed.generalInfo.description;
        if (description != null && !StringsKt.isBlank(description)) {
            TextView tvDescription2 = (TextView) itemView.findViewById(ViewIds.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription2, "tvDescription");
            app.util.ViewUtils.setVisible(tvDescription2, false, 0, 3);
        } else {
            app.util.ViewUtils.hide(itemView.findViewById(ViewIds.tvDescription));
        }

        View counterFollowers = itemView.findViewById(ViewIds.counterFollowers);
        Intrinsics.checkExpressionValueIsNotNull(counterFollowers, "counterFollowers");
        Counters counters = author.counters;
        // Missing counters show as 0 in both the followers and the following counter.
        bindCounter(counterFollowers, counters != null ? counters.followers : 0, R.string.hint_followers);
        View counterFollowing = itemView.findViewById(ViewIds.counterFollowing);
        Intrinsics.checkExpressionValueIsNotNull(counterFollowing, "counterFollowing");
        Counters counters2 = author.counters;
        bindCounter(counterFollowing, counters2 != null ? counters2.subscriptions : 0, R.string.hint_following);
        AuthorCounterView authorCounterView = (AuthorCounterView) itemView.findViewById(ViewIds.acvComments);
        Counters counters3 = author.counters;
        int comments = counters3 != null ? counters3.comments : 0;
        // Compact form: above a million gets "kk", above a thousand gets "k"
        String commentsText;
        // The tests are strict and use float division with at most one decimal, rounded half-even,
        // and the separator follows the default locale. Examples: 1000 stays "1000", 1001 gives
        // "1k", 1500 gives "1.5k", 2345678 gives "2.3kk", and exactly 1000000 takes the thousand
        // branch and gives "1000k".
        if (comments > 1000000) {
            StringBuilder builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format(comments / 1000000.0f));
            commentsText = builder.append("kk").toString();
        } else if (comments > 1000) {
            StringBuilder builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format(comments / 1000.0f));
            commentsText = builder.append("k").toString();
        } else {
            commentsText = String.valueOf(comments);
        }
        authorCounterView.setText(commentsText);
        AuthorCounterView authorCounterView2 = (AuthorCounterView) itemView.findViewById(ViewIds.acvRating);
        int rating = author.rating;
        String ratingText;
        // Same thresholds as the comment count. A negative rating passes neither test and prints
        // as is, e.g. -2500 shows "-2500".
        if (rating > 1000000) {
            StringBuilder builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format(rating / 1000000.0f));
            ratingText = builder.append("kk").toString();
        } else if (rating > 1000) {
            StringBuilder builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format(rating / 1000.0f));
            ratingText = builder.append("k").toString();
        } else {
            ratingText = String.valueOf(rating);
        }
        authorCounterView2.setText(ratingText);
        TextView tvNickname = (TextView) itemView.findViewById(ViewIds.tvNickname);
        Intrinsics.checkExpressionValueIsNotNull(tvNickname, "tvNickname");
        // The nickname is the slug with '@' in front; concatenation turns a null slug into
        // "@null".
        tvNickname.setText('@' + author.slug);
        // Index 0 selects openFollowers and index 1 selects openFollowing in CounterClickListener.
        // Each bind sets new listeners, replacing those from the previous bind.
        itemView.findViewById(ViewIds.counterFollowers).setOnClickListener(new CounterClickListener(0, this));
        itemView.findViewById(ViewIds.counterFollowing).setOnClickListener(new CounterClickListener(1, this));
        ((AuthorCounterView) itemView.findViewById(ViewIds.acvRating)).setOnClickListener(new RatingClickListener(itemView, author, this));

        // Channels and logbooks count as not filled without a cover, other types without an avatar;
        // the hint shows only for authors with a role or when forced
        int ordinal = this.authorDetailed.author.type.ordinal();
        // When the avatar or cover is present, or the author has no role and the hint is not
        // forced, tvAvatarNotification is left as unbind() set it.
        if ((ordinal == 1 || ordinal == 2 ? this.authorDetailed.generalInfo.cover == null : this.authorDetailed.details.getPicture() == null) && (this.authorDetailed.author.role != AuthorRole.NONE || this.forceNotification)) {
            TextView textView = (TextView) itemView.findViewById(ViewIds.tvAvatarNotification);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvAvatarNotification");
            app.util.ViewUtils.setVisible(textView, false, 0, 3);
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The message is picked from the type a second time. Ordinals 0 to 2 each have a
            // string, and any other ordinal throws NoWhenBranchMatchedException, after the hint
            // view has already been passed to setVisible.
            int ordinal2 = this.authorDetailed.author.type.ordinal();
            if (ordinal2 == 0) {
                message = context.getString(R.string.msg_profile_not_filled);
            } else if (ordinal2 == 1) {
                message = context.getString(R.string.msg_channel_not_filled);
            } else if (ordinal2 == 2) {
                message = context.getString(R.string.msg_logbook_not_filled);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            Intrinsics.checkExpressionValueIsNotNull(message, "when (type) {\n          \u2026)\n            }\n        }");
            // The two-argument Html.fromHtml, with flags 0 (FROM_HTML_MODE_LEGACY), exists only
            // from API 24, so older devices use the one-argument form. The early return only skips
            // that fallback, because this is the last step of bind().
            if (Build.VERSION.SDK_INT >= 24) {
                Spanned fromHtml = Html.fromHtml(message, 0);
                Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(text, FROM_HTML_MODE_LEGACY)");
                textView.setText(fromHtml);
                return;
            }
            Spanned fromHtml2 = Html.fromHtml(message);
            Intrinsics.checkExpressionValueIsNotNull(fromHtml2, "Html.fromHtml(text)");
            textView.setText(fromHtml2);
        }
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Any difference anywhere in the profile, not only in the author, counts as changed
        // content.
        return (other instanceof AuthorItem) && Intrinsics.areEqual(this.authorDetailed, ((AuthorItem) other).authorDetailed);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Identity is the author id alone. A refreshed profile for the same author is therefore
        // the same item with changed content.
        return (other instanceof AuthorItem) && this.authorDetailed.author.id == ((AuthorItem) other).authorDetailed.author.id;
    }

    /**
     * Shows the count as plain digits, without the compact k/kk form used for comments and rating,
     * and sets the hint from a string resource id.
     */
    public final void bindCounter(View counterContainer, int count, int resHintId) {
        TextView tvCounter = (TextView) counterContainer.findViewById(ViewIds.tvCounter);
        Intrinsics.checkExpressionValueIsNotNull(tvCounter, "counterContainer.tvCounter");
        tvCounter.setText(String.valueOf(count));
        ((TextView) counterContainer.findViewById(ViewIds.tvCounterHint)).setText(resHintId);
    }
}
