/*
 * Builds one row of an interaction list from an Interaction and sends avatar and follow clicks to
 * an InteractionListener. bind() loads the author's avatar and can reveal the sub-message, the
 * follow button, the target preview and the type icon. It then builds the main text as a styled
 * string, with bold names and a time suffix in colorTextSecondary. The interaction's type string
 * is matched against InteractionType ids, and that one value decides which optional views appear
 * and which icon is used. Diffing keys on the interaction id and compares whole Interaction values
 * for content.
 */
package feed.interaction;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.navigation.AppRequestBuilder;
import app.navigation.NamePatterns;
import app.navigation.TimeAgoFormatter;
import app.glide.ext.GlideImageExtensionsKt;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;
import com.valravel.motority.presentation.view.interaction.InteractionType;

import app.interaction2.Interaction;
import app.interaction2.InteractionTarget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * One row for an interaction. Binding only shows optional views, so unbind() must hide them again for a
 * reused row.
 */
public final class InteractionItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final Interaction interaction;
    /**
     * Receives avatar clicks through AvatarClickListener and follow clicks through
     * FollowClickListener.
     */
    public final InteractionListener listener;

    public InteractionItem(Interaction interaction, InteractionListener interactionListener) {
        this.interaction = interaction;
        this.listener = interactionListener;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> newItem) {
        // Content is compared by equality of the whole Interaction value, so a change in any field
        // makes Groupie treat the row as changed.
        return newItem instanceof InteractionItem && Intrinsics.areEqual(interaction, ((InteractionItem) newItem).interaction);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> newItem) {
        // Matches on id only. Two items with the same id but different fields pass here and fail
        // hasSameContentAs().
        return newItem instanceof InteractionItem && interaction.id == ((InteractionItem) newItem).interaction.id;
    }

    @Override
    public int getLayout() {
        return R.layout.item_interaction;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {

        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        ImageView ivAvatar = itemView.findViewById(ViewIds.ivAvatar);
        Media media = interaction.author.picture;

        // An author with no picture passes null to loadCircleImage.
        GlideImageExtensionsKt.loadCircleImage(ivAvatar, media != null ? media.defaultThumbnail : null);
        // The message view is shown only when there is a subMessage. unbind() hides it again.
        if (interaction.subMessage != null) {
            TextView tvMessage = itemView.findViewById(ViewIds.tvMessage);
            app.util.ViewUtils.setVisible(tvMessage, false, 0, 3);
            tvMessage = itemView.findViewById(ViewIds.tvMessage);
            tvMessage.setText(interaction.subMessage);
        }
        // A linear search over InteractionType values finds the entry whose id equals the type
        // string. An unknown or null type leaves type null. That skips the follow button and the
        // icon, but the target preview can still load, because null is not SUBSCRIBE_USER.
        String typeId = interaction.type;
        InteractionType type = null;
        for (InteractionType candidate : InteractionType.values()) {
            if (Intrinsics.areEqual(candidate.id, typeId)) {
                type = candidate;
                break;
            }
        }

        // The follow button is wired only for a subscribe interaction whose author's subscription
        // status is AVAILABLE; otherwise it keeps the state unbind() set.
        if (type == InteractionType.SUBSCRIBE_USER && interaction.author.subscription == SubscriptionStatus.AVAILABLE) {
            Button btnFollow = itemView.findViewById(ViewIds.btnFollow);
            app.util.ViewUtils.setVisible(btnFollow, false, 0, 3);
            btnFollow = itemView.findViewById(ViewIds.btnFollow);
            btnFollow.setOnClickListener(new FollowClickListener(itemView, this));
        }
        if (type != InteractionType.SUBSCRIBE_USER) {
            InteractionTarget target = interaction.target;

            // The preview image needs a target, its media and a thumbnail. If any is null,
            // ivPreview stays as unbind() left it.
            if (target != null) {
                Media media1 = target.media;
                if (media1 != null) {
                    String thumb = media1.defaultThumbnail;
                    if (thumb != null) {
                        // The thumbnail is loaded with Glide, centre-cropped and then rounded. The
                        // radius is read from interaction_preview_round_radius and truncated to
                        // whole pixels, so 8.75 px becomes 8.
                        RequestBuilder imageRequest = com.bumptech.glide.Glide.with(itemView).asDrawable();
                        imageRequest.load(thumb);
                        RequestBuilder roundCorners = (AppRequestBuilder) imageRequest;
                        Resources resources = itemView.getResources();
                        int radius = (int) resources.getDimension(R.dimen.interaction_preview_round_radius);
                        RequestBuilder rounded = roundCorners.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)));
                        rounded.into((ImageView) itemView.findViewById(ViewIds.ivPreview));
                        ImageView ivPreview = itemView.findViewById(ViewIds.ivPreview);
                        app.util.ViewUtils.setVisible(ivPreview, false, 0, 3);
                    }
                }
            }
        }
        Integer previewImage = null;

        // icon chosen by the position of the type in InteractionType
        if (type != null) {
            // Icons by ordinal: 0 is mention, 1 and 3 are like, 2 is comment, 4 is reply, 5 is
            // repost, and 6 to 8 are channel. Any higher ordinal gets no icon, and reordering
            // InteractionType would change the icons shown.
            switch (type.ordinal()) {
                case 0:
                    previewImage = R.drawable.ic_interaction_mention;
                    break;
                case 1:
                case 3:
                    previewImage = R.drawable.ic_interaction_like;
                    break;
                case 2:
                    previewImage = R.drawable.ic_interaction_comment;
                    break;
                case 4:
                    previewImage = R.drawable.ic_interaction_reply;
                    break;
                case 5:
                    previewImage = R.drawable.ic_interaction_repost;
                    break;
                case 6:
                case 7:
                case 8:
                    previewImage = R.drawable.ic_interaction_channel;
                    break;
                default:
                    break;
            }
        }
        // The icon view is shown only when a drawable was chosen. unbind() hides it again.
        if (previewImage != null) {
            ImageView ivPreviewIcon = itemView.findViewById(ViewIds.ivPreviewIcon);
            app.util.ViewUtils.setVisible(ivPreviewIcon, false, 0, 3);
            ((ImageView) itemView.findViewById(ViewIds.ivPreviewIcon)).setImageResource(previewImage);
        }
        // The avatar listener is set on every bind and not cleared in unbind(), so each bind
        // replaces the previous one.
        ImageView ivAvatar2 = itemView.findViewById(ViewIds.ivAvatar);
        ivAvatar2.setOnClickListener(new AvatarClickListener(this));
        TextView tvInteraction = itemView.findViewById(ViewIds.tvInteraction);

        String message = this.interaction.message;
        TimeAgoFormatter formatter = TimeAgoFormatter.INSTANCE;
        Context context = itemView.getContext();
        // Relative time text for createdAt; it is appended after the message below.
        String timeAgo = TimeAgoFormatter.formatInteractionTimeAgo(context, interaction.createdAt);
        int color = ContextCompat.getColor(itemView.getContext(), R.color.colorTextSecondary);

        // Both bold passes run on the raw message before the time is appended, so only message
        // text is scanned. The second pattern sees the text already stripped by the first.
        SpannableStringBuilder builder = new SpannableStringBuilder(message);

        applyBoldRanges(builder, NamePatterns.boldFirst);
        applyBoldRanges(builder, NamePatterns.boldSecond);

        // Two spaces separate the message from the time, but the colour span starts one character
        // before the time. For a 10-character message and a 2-character time, the builder reaches
        // 14 characters and the span covers 11 to 14: the second space and the time.
        builder.append("  " + timeAgo);
        builder.setSpan(new ForegroundColorSpan(color), builder.length() - timeAgo.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInteraction.setText(builder);
    }

    // Makes each match bold and removes its first and last character
    public static final void applyBoldRanges(SpannableStringBuilder builder, Regex regex) {
        // Worked case: a five-character match at 0 to 4 first gets a bold span over 0 to 3,
        // because getLast() is inclusive and the span end is exclusive. Deleting index 0 shifts
        // the text left, so the closing character moves to 3 and delete(3, 4) removes it. The span
        // shrinks to 0 to 3, now exactly the three inner characters. next becomes 3, so the
        // following search starts right after the bolded text.
        int next = 0;
        for (MatchResult matchResult = regex.find(builder, 0); matchResult != null; matchResult = regex.find(builder, next)) {
            int start = matchResult.getRange().getFirst();
            int end = matchResult.getRange().getLast();
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.delete(matchResult.getRange().getFirst(), matchResult.getRange().getFirst() + 1);
            builder.delete(matchResult.getRange().getLast() - 1, matchResult.getRange().getLast());
            next = matchResult.getRange().getLast() - 1;
        }
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {

        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        super.unbind(holder);
        // Resets every optional view that bind() or FollowClickListener may change. It also
        // removes the follow click listener, so a recycled row does not report this item's author.
        Button btnFollow = itemView.findViewById(ViewIds.btnFollow);
        app.util.ViewUtils.hide(btnFollow);
        Button btnFollow2 = itemView.findViewById(ViewIds.btnFollow);
        btnFollow2.setOnClickListener(null);
        ImageView ivDone = itemView.findViewById(ViewIds.ivDone);
        app.util.ViewUtils.hide(ivDone);
        ImageView ivPreview = itemView.findViewById(ViewIds.ivPreview);
        app.util.ViewUtils.hide(ivPreview);
        ImageView preview = itemView.findViewById(ViewIds.ivPreviewIcon);
        app.util.ViewUtils.hide(preview);
        TextView textView = itemView.findViewById(ViewIds.tvMessage);
        app.util.ViewUtils.hide(textView);
    }
}
