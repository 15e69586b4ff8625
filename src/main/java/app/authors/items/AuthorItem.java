/*
 * Renders one author as a Groupie row from item_explore_author, filling rating, cover, avatar,
 * name and follow button from the Author held by the superclass. A tap on the follow button goes
 * through FollowClickListener, which hands that same author to the followCallback given to the
 * constructor, so all follow handling lives in that callback.
 */
package app.authors.items;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import app.glide.ext.GlideImageExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

public final class AuthorItem extends app.feed.channel.AuthorItem {
    public final Function1<Author, Unit> followCallback;
    public final boolean showRating;

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Casts to the kotlinandroidextensions holder subtype, so bind accepts only holders of
        // that type and throws ClassCastException for any other.
        RecyclerView.ViewHolder blockViewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(blockViewHolder, "viewHolder");
        View view = blockViewHolder.itemView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.containerRating);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "containerRating");
        // The rating block shows only when the item was built with showRating and the author's
        // position is non-zero; an author at position 0 never shows it, even with showRating true.
        app.util.ViewUtils.setVisible(linearLayout, this.showRating && this.author.position != 0, 0, 2);
        TextView textView = (TextView) view.findViewById(R.id.tvRating);
        Intrinsics.checkNotNullExpressionValue(textView, "tvRating");
        textView.setText(String.valueOf(this.author.rating));
        ((Button) view.findViewById(R.id.btnFollow)).setOnClickListener(new FollowClickListener(this));
        ImageView imageView = (ImageView) view.findViewById(R.id.ivCover);
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCover");
        Media media = this.author.cover;
        // A missing cover passes a null thumbnail to the loader; the corner radius comes from the
        // page_cover_rounding_radius dimension.
        GlideImageExtensionsKt.loadRoundedImage(imageView, media != null ? media.defaultThumbnail : null, R.dimen.page_cover_rounding_radius, true);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ivAvatar);
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivAvatar");
        Media media2 = this.author.picture;
        GlideImageExtensionsKt.loadCircleImage(imageView2, media2 != null ? media2.defaultThumbnail : null);
        TextView textView2 = (TextView) view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvName");
        textView2.setText(this.author.canonicalName);
        Button button = (Button) view.findViewById(R.id.btnFollow);
        Intrinsics.checkNotNullExpressionValue(button, "btnFollow");
        // The follow button is visible only while the subscription status is AVAILABLE; any other
        // status hides it.
        app.util.ViewUtils.setVisible(button, this.author.subscription == SubscriptionStatus.AVAILABLE, 0, 2);
    }

    @Override
    public int getLayout() {
        return R.layout.item_explore_author;
    }

    /**
     * followCallback must be non-null; the wildcard Function1 is cast to Function1<Author, Unit>
     * so it fits the field's type.
     */
    public AuthorItem(Author author, Function1<? super Author, Unit> followCallback, boolean showRating) {
        super(author);
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(followCallback, "followCallback");
        this.followCallback = (Function1<Author, Unit>) followCallback;
        this.showRating = showRating;
    }
}
