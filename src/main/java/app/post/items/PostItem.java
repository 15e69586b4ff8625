/*
 * Renders one feed post into a recycled Groupie row and resets that row when it is released. bind
 * fills the repost header, title and announce text, media, link preview, counters, rating and vote
 * icons. For a repost, text, media and link come from the original post, while counters, votes and
 * date come from the post itself. showVotePending and bind share the loading flag and the enabled
 * state of the vote buttons: the first puts the row into a pending state and the next bind undoes
 * it. unbind hides the optional parts so the next bind starts from a known state, and
 * applyImageRatio adjusts the single image's constraints during bind.
 */
package app.post.items;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.ext.GlideImageExtensionsKt;
import app.navigation.TimeAgoFormatter;
import app.ui.ids.ViewIds;

import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.model.posts.GalleryContent;
import com.valravel.domain.model.posts.Link;
import com.valravel.domain.model.posts.Post;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.post.CountTextSetter;
import com.valravel.motority.ui.adapter.post.PostItemFollowAction;
import com.valravel.motority.ui.adapter.post.PostItemMediaClickAction;
import com.valravel.motority.ui.adapter.post.PostItemMenuAction;
import com.valravel.motority.ui.adapter.post.PostItemPostClickAction;
import com.valravel.motority.ui.views.GalleryView;
import com.valravel.motority.ui.views.posts.PostHeaderView;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Row item for one post; identity comes from the post id, and content equality from the post plus
 * the loading flag.
 */
public final class PostItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Post post;
    public final PostItemCallbacks listener;
    /**
     * May be null; bind then installs no follow click action on the header.
     */
    public final kotlin.jvm.functions.Function1<Post, kotlin.Unit> followCallback;
    /**
     * Set by showVotePending and cleared at the end of every bind; while true, hasSameContentAs
     * reports a change so the row gets rebound.
     */
    public boolean loading;

    /**
     * The form with a default: mask bit 4 leaves followCallback out (null).
     */
    public PostItem(Post post, PostItemCallbacks listener, kotlin.jvm.functions.Function1 followCallback, int mask) {
        super();
        this.post = post;
        this.listener = listener;
        // Only bit 4 of the mask is tested; with it clear, the passed callback is kept as given,
        // null included.
        this.followCallback = (mask & 4) != 0 ? null : followCallback;
    }

    // Hides the rank, shows the ranking progress and disables both vote buttons.
    public static final void showVotePending(PostItem item, View view) {
        TextView rank = (TextView) view.findViewById(ViewIds.tvRank);
        app.util.ViewUtils.hide(rank);
        ProgressBar ranking = (ProgressBar) view.findViewById(ViewIds.pbRanking);
        app.util.ViewUtils.setVisible(ranking, false, 0, 3);
        // Stays true until the next bind, which is the only place in this file that clears it and
        // re-enables both buttons.
        item.loading = true;
        ImageButton button = (ImageButton) view.findViewById(ViewIds.ibUpvote);
        button.setEnabled(false);
        button = (ImageButton) view.findViewById(ViewIds.ibDownvote);
        button.setEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.item_post;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // A row whose vote is pending never counts as unchanged, even against an equal post, so a
        // refreshed list rebinds it and clears the pending state.
        return other instanceof PostItem && kotlin.jvm.internal.Intrinsics.areEqual(this.post, ((PostItem) other).post) && !this.loading;
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Matching ids keep the same row across list updates, while hasSameContentAs decides
        // whether it must be rebound.
        return other instanceof PostItem && this.post.id == ((PostItem) other).post.id;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        // Every view below is looked up from this root on each bind, because the holder is reused
        // for other posts.
        View itemView = holder.itemView;
        ((GalleryView) itemView.findViewById(ViewIds.feedGallery))
                .setClickAction(new PostItemMediaClickAction(this));
        ((ImageButton) itemView.findViewById(ViewIds.ibUpvote)).setOnClickListener(new unnamed.MediaControlsListener(0, itemView, this, this));
        ((ImageButton) itemView.findViewById(ViewIds.ibDownvote)).setOnClickListener(new unnamed.MediaControlsListener(1, itemView, this, this));
        ((ImageButton) itemView.findViewById(ViewIds.ibShare)).setOnClickListener(new unnamed.ItemActionClickListener(0, this, this));
        ((ImageButton) itemView.findViewById(ViewIds.ibComments)).setOnClickListener(new unnamed.ItemActionClickListener(1, this, this));
        ((PostHeaderView) itemView.findViewById(ViewIds.postHeader)).bind(this.post, com.valravel.motority.ui.views.posts.PostHeaderStyle.FOLLOW);
        PostHeaderView header = (PostHeaderView) itemView.findViewById(ViewIds.postHeader);
        header.setMenuClickListener(new PostItemMenuAction(this));
        header = (PostHeaderView) itemView.findViewById(ViewIds.postHeader);
        header.setOnAvatarClicked(new PostItemPostClickAction(this));
        header = (PostHeaderView) itemView.findViewById(ViewIds.postHeader);
        // Passing null replaces any follow action left over from the post this header showed
        // before.
        header.setOnFollowClicked(this.followCallback != null ? new PostItemFollowAction(this) : null);

        // The repost header is filled only for reposts; for other posts it stays as unbind left
        // it.
        if (this.post.isRepost()) {
            Post original = this.post.original;
            ConstraintLayout repostHeader = (ConstraintLayout) itemView.findViewById(ViewIds.repostHeaderContainer);
            app.util.ViewUtils.setVisible(repostHeader, false, 0, 3);
            // A deleted original replaces the author line with the removed-origin text; unbind
            // shows the username and avatar again so the next post is not affected.
            if (this.post.originalDeleted) {
                TextView repostUsername = (TextView) itemView.findViewById(ViewIds.tvRepostUsername);
                app.util.ViewUtils.hide(repostUsername);
                ImageView repostAvatar = (ImageView) itemView.findViewById(ViewIds.ivRepostAvatar);
                app.util.ViewUtils.hide(repostAvatar);
                TextView removedOrigin = (TextView) itemView.findViewById(ViewIds.tvRemovedOrigin);
                app.util.ViewUtils.setVisible(removedOrigin, false, 0, 3);
            } else if (original != null) {
                TextView repostUsername = (TextView) itemView.findViewById(ViewIds.tvRepostUsername);
                repostUsername.setText(original.author.canonicalName);
                ImageView repostAvatar = (ImageView) itemView.findViewById(ViewIds.ivRepostAvatar);
                Media picture = original.author.picture;
                // A missing author picture passes null to the circle loader.
                GlideImageExtensionsKt.loadCircleImage(repostAvatar, picture != null ? picture.defaultThumbnail : null);
                // The verified badge is hidden or shown explicitly on each pass, since the holder
                // may still carry the state of an earlier post.
                if (!original.author.verified) {
                    ImageView repostOfficial = (ImageView) itemView.findViewById(ViewIds.ivRepostOfficial);
                    app.util.ViewUtils.hide(repostOfficial);
                } else {
                    ImageView repostOfficial = (ImageView) itemView.findViewById(ViewIds.ivRepostOfficial);
                    app.util.ViewUtils.setVisible(repostOfficial, false, 0, 3);
                }
            }

            // The repost's own announce comes first and the generated one is the fallback; with
            // both null the repost text stays hidden.
            String announce = this.post.announce;
            if (announce == null) {
                announce = this.post.generatedAnnounce;
            }

            // Shows the repost text only when it has a non-whitespace character; "  " and null
            // both leave it hidden from unbind.
            if ((announce == null || StringsKt.isBlank(announce)) ^ true) {
                TextView repostText = (TextView) itemView.findViewById(ViewIds.tvRepostText);
                repostText.setText(announce);
                repostText = (TextView) itemView.findViewById(ViewIds.tvRepostText);
                app.util.ViewUtils.setVisible(repostText, false, 0, 3);
            }
        }

        // A repost shows the content of its original post.
        Post content = this.post;
        if (content.isRepost()) {
            // For a repost with no original object this becomes null, and the else branch at the
            // end hides announce and title.
            content = content.original;
        }

        if (content != null) {
            String announce = content.announce;
            if (announce == null) {
                announce = content.generatedAnnounce;
            }

            // A blank but non-null announce is still set here; the body check below hides the
            // whole body when the title is also blank.
            if (announce != null) {
                TextView announceView = (TextView) itemView.findViewById(ViewIds.tvAnnounce);
                app.util.ViewUtils.setVisible(announceView, false, 0, 3);
                Context context = itemView.getContext();
                // The announce is parsed as HTML with the secondary text color, and links in it
                // become tappable through LinkMovementMethod.
                SpannableStringBuilder text = app.util.ViewUtils.parseHtml(announce, context, R.color.colorTextSecondary);
                if (content.hasAdditionalContent) {
                    // When more content exists, a space and the see-more string are appended in
                    // the accent color after the parsed text.
                    app.util.ViewUtils.appendColored(text,
                            new StringBuilder(" ").append(itemView.getContext().getString(R.string.post_see_more)).toString(),
                            androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.colorTextAccent));
                }

                announceView = (TextView) itemView.findViewById(ViewIds.tvAnnounce);
                announceView.setMovementMethod(LinkMovementMethod.getInstance());
                announceView = (TextView) itemView.findViewById(ViewIds.tvAnnounce);
                announceView.setText(text);
            }

            ((TextView) itemView.findViewById(ViewIds.tvAnnounce)).setOnClickListener(new ViewClickForwarder(itemView));
            // The title view is shown and filled only for a non-null title; otherwise it keeps the
            // hidden state unbind gave it.
            if (content.title != null) {
                TextView titleView = (TextView) itemView.findViewById(ViewIds.tvTitle);
                app.util.ViewUtils.setVisible(titleView, false, 0, 3);
                titleView = (TextView) itemView.findViewById(ViewIds.tvTitle);
                titleView.setText(content.title);
            }

            // The body is hidden only when title and announce are both null or blank; for example,
            // a post with title "Hi" and no announce keeps it visible.
            if ((content.title == null || StringsKt.isBlank(content.title)) && (announce == null || StringsKt.isBlank(announce))) {
                ConstraintLayout body = (ConstraintLayout) itemView.findViewById(ViewIds.containerBody);
                app.util.ViewUtils.hide(body);
            } else {
                ConstraintLayout body = (ConstraintLayout) itemView.findViewById(ViewIds.containerBody);
                app.util.ViewUtils.setVisible(body, false, 0, 3);
            }

            // Collects the media of all gallery blocks into one list.
            List<Media> gallery = new java.util.ArrayList<>();
            // Blocks are scanned in order, so media keep the order of their gallery blocks; blocks
            // of other types and galleries with a null media list add nothing.
            for (Object block : content.blocks) {
                if (block instanceof GalleryContent && ((GalleryContent) block).gallery.media != null) {
                    gallery.addAll(((GalleryContent) block).gallery.media);
                }
            }
            // With no media, both image views stay hidden from unbind.
            if (gallery.isEmpty() ^ true) {
                ConstraintLayout imageContainer = (ConstraintLayout) itemView.findViewById(ViewIds.imageContainer);
                app.util.ViewUtils.setVisible(imageContainer, false, 0, 3);
                // Exactly one item uses the single image view with its overlays; two or more go to
                // the GalleryView.
                if (gallery.size() == 1) {
                    Media media = (Media) kotlin.collections.CollectionsKt.first(gallery);
                    ImageView playIcon = (ImageView) itemView.findViewById(ViewIds.ivPlay);
                    // Video types get the play icon and YouTube media the logo; the GIF branch
                    // below overrides the play icon.
                    app.util.ViewUtils.setVisible(playIcon, media.type.isVideo, 0, 2);
                    ImageView youtubeLogo = (ImageView) itemView.findViewById(ViewIds.ivYoutubeLogo);
                    app.util.ViewUtils.setVisible(youtubeLogo, media.type == MediaType.YOUTUBE, 0, 2);
                    if (media.type == MediaType.GIF) {
                        ImageView gifLogo = (ImageView) itemView.findViewById(ViewIds.ivGifLogo);
                        app.util.ViewUtils.setVisible(gifLogo, false, 0, 3);
                        TextView gifSize = (TextView) itemView.findViewById(ViewIds.tvGifSize);
                        gifSize.setText(app.util.ViewUtils.formatSize(media.size));
                        boolean showSize = false;
                        // A GIF counts as large only when toMegabytes returns more than 5; only
                        // then are the size badge and play icon shown, while the size text is set
                        // in every case.
                        if (app.util.ViewUtils.toMegabytes(media.size) > 5) {
                            showSize = true;
                        }

                        FrameLayout gifSizeContainer = (FrameLayout) itemView.findViewById(ViewIds.containerGifSize);
                        app.util.ViewUtils.setVisible(gifSizeContainer, showSize, 0, 2);
                        playIcon = (ImageView) itemView.findViewById(ViewIds.ivPlay);
                        app.util.ViewUtils.setVisible(playIcon, showSize, 0, 2);
                    }

                    ImageView singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                    app.util.ViewUtils.setVisible(singleImage, false, 0, 3);
                    ((ImageView) itemView.findViewById(ViewIds.ivSingleImage)).setOnClickListener(new SingleMediaClickListener(media, this, gallery, itemView));
                    // A long image gets zero height so the 2:3 ratio from applyImageRatio decides
                    // its height, and center crop fills that box; other images wrap their content
                    // with no ratio and stretch with FIT_XY.
                    if (media.isLongImage) {
                        singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                        singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                        ViewGroup.LayoutParams layoutParams = ((ImageView) itemView.findViewById(ViewIds.ivSingleImage)).getLayoutParams();
                        layoutParams.height = 0;
                        // Reassigning the params makes the view lay out again with the new height.
                        singleImage.setLayoutParams(layoutParams);
                        applyImageRatio(itemView, 2.0F, 3.0F);
                    } else {
                        singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                        singleImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                        ViewGroup.LayoutParams layoutParams = ((ImageView) itemView.findViewById(ViewIds.ivSingleImage)).getLayoutParams();
                        layoutParams.height = -2;
                        singleImage.setLayoutParams(layoutParams);
                        applyImageRatio(itemView, null, null);
                    }

                    // A GIF loads its link, and other media load their big thumbnail.
                    String imageUrl = media.type == MediaType.GIF ? media.link : media.thumbnailBig;
                    singleImage = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
                    ImageView playView = (ImageView) itemView.findViewById(ViewIds.ivPlay);
                    // The play icon's current visibility is passed along, so for a GIF it reflects
                    // the size check above.
                    GlideImageExtensionsKt.loadImage(singleImage, imageUrl, playView.getVisibility() == View.VISIBLE);
                } else {
                    GalleryView galleryView = (GalleryView) itemView.findViewById(ViewIds.feedGallery);
                    app.util.ViewUtils.setVisible(galleryView, false, 0, 3);
                    ((GalleryView) itemView.findViewById(ViewIds.feedGallery)).showMedia(gallery);
                }
            }
        } else {
            // Reached only for a repost whose original is null.
            TextView announceView = (TextView) itemView.findViewById(ViewIds.tvAnnounce);
            app.util.ViewUtils.hide(announceView);
            TextView titleView = (TextView) itemView.findViewById(ViewIds.tvTitle);
            app.util.ViewUtils.hide(titleView);
        }

        // The link preview also comes from the content post, so a repost shows the original's
        // link.
        Link link;
        if (content != null) {
            link = content.link;
        } else {
            link = null;
        }

        // Without a link the container is hidden; with one it gets a click listener, its image or
        // none, the URL text, and is then shown.
        if (link == null) {
            View linkContainer = itemView.findViewById(ViewIds.linkContainer);
            app.util.ViewUtils.hide(linkContainer);
        } else {
            itemView.findViewById(ViewIds.linkContainer).setOnClickListener(new LinkClickListener(itemView, link));
            String image = link.image;
            ImageView linkImage;
            if (image != null) {
                linkImage = (ImageView) itemView.findViewById(ViewIds.ivLink);
                app.util.ViewUtils.setVisible(linkImage, false, 0, 3);
                linkImage = (ImageView) itemView.findViewById(ViewIds.ivLink);
                GlideImageExtensionsKt.loadTopRoundedImage(linkImage, image, R.dimen.default_round_radius);
            } else {
                linkImage = (ImageView) itemView.findViewById(ViewIds.ivLink);
                app.util.ViewUtils.hide(linkImage);
            }

            TextView linkText = (TextView) itemView.findViewById(ViewIds.tvLink);
            linkText.setText(link.url);
            View linkContainer = itemView.findViewById(ViewIds.linkContainer);
            app.util.ViewUtils.setVisible(linkContainer, false, 0, 3);
        }

        // Counters, rating, votes and date use this post, not the original, so a repost shows its
        // own numbers.
        Post stats = this.post;
        CountTextSetter countBinder = CountTextSetter.INSTANCE;
        TextView countView = (TextView) itemView.findViewById(ViewIds.tvCommentsCount);
        countBinder.setCountText(countView, stats.statistics.comments);
        countView = (TextView) itemView.findViewById(ViewIds.tvRepostsCount);
        countBinder.setCountText(countView, stats.statistics.reposts);
        TextView rank = (TextView) itemView.findViewById(ViewIds.tvRank);
        int rating = stats.statistics.rating;
        // Ratings above a thousand are shortened with a "k" or "kk" suffix.
        StringBuilder builder;
        String ratingText;
        // Worked values: 2500 gives "2.5k", 2000 gives "2k" because #.# drops a zero decimal, 1000
        // stays "1000", and 2500000 gives "2.5kk"; negative ratings fall into the plain branch.
        if (rating > 1000000) {
            builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format((float) rating / 1000000.0F));
            ratingText = builder.append("kk").toString();
        } else if (rating <= 1000) {
            ratingText = String.valueOf(rating);
        } else {
            builder = new StringBuilder();
            builder.append(new DecimalFormat("#.#").format((float) rating / 1000.0F));
            ratingText = builder.append("k").toString();
        }

        rank.setText(ratingText);
        Integer upvoteIcon;
        Integer downvoteIcon;
        // Like is checked before dislike, so if both flags were set the upvote icon would be
        // active and the downvote plain.
        if (stats.hasLike) {
            upvoteIcon = R.drawable.ic_upvote_post_active;
            downvoteIcon = R.drawable.ic_downvote_post;
        } else if (stats.hasDislike) {
            upvoteIcon = R.drawable.ic_upvote_post;
            downvoteIcon = R.drawable.ic_downvote_post_active;
        } else {
            upvoteIcon = R.drawable.ic_upvote_post;
            downvoteIcon = R.drawable.ic_downvote_post;
        }

        // The pair only carries the two ids, which are unboxed to int for setImageResource.
        Pair<Integer, Integer> icons = new Pair<>(upvoteIcon, downvoteIcon);
        int upvoteRes = icons.getFirst();
        int downvoteRes = icons.getSecond();
        ((ImageButton) itemView.findViewById(ViewIds.ibUpvote)).setImageResource(upvoteRes);
        ((ImageButton) itemView.findViewById(ViewIds.ibDownvote)).setImageResource(downvoteRes);
        TextView createDate = (TextView) itemView.findViewById(ViewIds.tvCreateDate);
        TimeAgoFormatter formatter = TimeAgoFormatter.INSTANCE;
        Context context = itemView.getContext();
        // The date uses createdAt of the post itself, formatted through the static formatter call.
        createDate.setText(TimeAgoFormatter.formatTimeAgo(context, stats.createdAt));
        // These final steps undo showVotePending: rank shown, progress hidden, loading cleared and
        // both vote buttons enabled, so any bind ends a pending vote.
        rank = (TextView) itemView.findViewById(ViewIds.tvRank);
        app.util.ViewUtils.setVisible(rank, false, 0, 3);
        ProgressBar ranking = (ProgressBar) itemView.findViewById(ViewIds.pbRanking);
        app.util.ViewUtils.hide(ranking);
        this.loading = false;
        ImageButton button = (ImageButton) itemView.findViewById(ViewIds.ibUpvote);
        button.setEnabled(true);
        button = (ImageButton) itemView.findViewById(ViewIds.ibDownvote);
        button.setEnabled(true);
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        // super.unbind runs first. After it, the gallery containers, single image and all optional
        // parts are reset so a reused holder starts blank.
        super.unbind(holder);
        // Each gallery container is hidden with its overlays, and its image is set to transparent,
        // so a recycled gallery shows no stale media.
        for (View container : ((GalleryView) itemView.findViewById(ViewIds.feedGallery)).containers) {
            app.util.ViewUtils.hide(container);
            ImageView icon = (ImageView) container.findViewById(ViewIds.ivPlay);
            app.util.ViewUtils.hide(icon);
            icon = (ImageView) container.findViewById(ViewIds.ivYoutubeLogo);
            app.util.ViewUtils.hide(icon);
            ((ImageView) container.findViewById(ViewIds.ivImage)).setImageResource(android.R.color.transparent);
        }

        ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(ViewIds.imageContainer);
        app.util.ViewUtils.hide(layout);
        GalleryView galleryView = (GalleryView) itemView.findViewById(ViewIds.feedGallery);
        app.util.ViewUtils.hide(galleryView);
        ImageView image = (ImageView) itemView.findViewById(ViewIds.ivSingleImage);
        app.util.ViewUtils.hide(image);
        ((ImageView) itemView.findViewById(ViewIds.ivSingleImage)).setImageDrawable(null);
        image = (ImageView) itemView.findViewById(ViewIds.ivPlay);
        app.util.ViewUtils.hide(image);
        image = (ImageView) itemView.findViewById(ViewIds.ivYoutubeLogo);
        app.util.ViewUtils.hide(image);
        image = (ImageView) itemView.findViewById(ViewIds.ivGifLogo);
        app.util.ViewUtils.hide(image);
        FrameLayout gifSizeContainer = (FrameLayout) itemView.findViewById(ViewIds.containerGifSize);
        app.util.ViewUtils.hide(gifSizeContainer);
        TextView text = (TextView) itemView.findViewById(ViewIds.tvRepostText);
        app.util.ViewUtils.hide(text);
        image = (ImageView) itemView.findViewById(ViewIds.ivRepostOfficial);
        app.util.ViewUtils.hide(image);
        layout = (ConstraintLayout) itemView.findViewById(ViewIds.bottomContainer);
        app.util.ViewUtils.hide(layout);
        layout = (ConstraintLayout) itemView.findViewById(ViewIds.repostHeaderContainer);
        app.util.ViewUtils.hide(layout);
        text = (TextView) itemView.findViewById(ViewIds.tvAnnounce);
        app.util.ViewUtils.hide(text);
        text = (TextView) itemView.findViewById(ViewIds.tvTitle);
        app.util.ViewUtils.hide(text);
        text = (TextView) itemView.findViewById(ViewIds.tvRemovedOrigin);
        app.util.ViewUtils.hide(text);
        text = (TextView) itemView.findViewById(ViewIds.tvRepostUsername);
        // These two are shown, not hidden, to undo the deleted-original case of bind, which hides
        // them and never shows them again.
        app.util.ViewUtils.setVisible(text, false, 0, 3);
        image = (ImageView) itemView.findViewById(ViewIds.ivRepostAvatar);
        app.util.ViewUtils.setVisible(image, false, 0, 3);
        View linkContainer = itemView.findViewById(ViewIds.linkContainer);
        app.util.ViewUtils.hide(linkContainer);
        TextView countView = (TextView) itemView.findViewById(ViewIds.tvCommentsCount);
        app.util.ViewUtils.hide(countView);
        countView = (TextView) itemView.findViewById(ViewIds.tvRepostsCount);
        app.util.ViewUtils.hide(countView);
    }

    /**
     * Keeps followCallback as given, null included; the cast only narrows the wildcard type.
     */
    public PostItem(Post post, PostItemCallbacks callbacks, kotlin.jvm.functions.Function1<? super Post, kotlin.Unit> followCallback) {
        super();
        this.post = post;
        this.listener = callbacks;
        this.followCallback = (kotlin.jvm.functions.Function1<Post, kotlin.Unit>) followCallback;
    }

    // Sets the single image's width:height ratio, or clears it when either side is null.
    public final void applyImageRatio(View view, Float width, Float height) {
        // The ratio stays null unless both sides are given, and a null ratio passed to the
        // constraint set clears any earlier one.
        String ratio = null;
        if (width != null && height != null) {
            // Float.toString gives "2.0", so the call from bind builds "2.0:3.0".
            ratio = width.toString() + ":" + height;
        }

        androidx.constraintlayout.widget.ConstraintSet constraints = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning copies the container's current constraints, so only the ratio changes when they
        // are applied back.
        constraints.clone((ConstraintLayout) view.findViewById(ViewIds.imageContainer));
        ImageView singleImage = (ImageView) view.findViewById(ViewIds.ivSingleImage);
        constraints.setDimensionRatio(singleImage.getId(), ratio);
        constraints.applyTo((ConstraintLayout) view.findViewById(ViewIds.imageContainer));
    }
}
