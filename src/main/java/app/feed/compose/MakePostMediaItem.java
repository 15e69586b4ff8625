/*
 * A gallery row for one media attachment of a post being made. bind() picks which overlay icons to
 * show from the media type and attaches ActionInvokeListener instances to the delete and crop
 * buttons. It then loads the preview into ivMedia. Diffing treats two items as the same, and as
 * having the same content, only when their MediaItem values are equal.
 */
package app.feed.compose;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.content.blocks.MediaItem;
import app.glide.ext.GlideImageExtensionsKt;

import com.valravel.domain.model.media.MediaType;
import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionInvokeListener;

public final class MakePostMediaItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final MediaItem media;

    public final Function1<MediaItem, Unit> onRemoveCallback;

    public final Function1<MediaItem, Unit> onCropCallback;

    public MakePostMediaItem(MediaItem media, Function1<? super MediaItem, Unit> removeItemCallback,
                             Function1<? super MediaItem, Unit> cropCallback) {

        this.media = media;
        this.onRemoveCallback = (Function1) removeItemCallback;
        this.onCropCallback = (Function1) cropCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_make_post_gallery_item;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {

        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        ImageView ivPlay = (ImageView) itemView.findViewById(ViewIds.ivPlay);
        // Overlay rules by type: the play icon shows for any type whose isVideo flag is set and
        // for GIF, the crop button only for IMAGE, the YouTube logo only for YOUTUBE and the GIF
        // logo only for GIF. A GIF therefore gets both the play icon and the GIF logo.
        MediaType mediaType = this.media.mediaType;
        boolean isVideo = mediaType.isVideo;

        // B1 shows or hides the view by the given flag
        app.util.ViewUtils.setVisible(ivPlay, isVideo || mediaType == MediaType.GIF, 0, 2);

        ImageButton ivCrop = (ImageButton) itemView.findViewById(ViewIds.ivCrop);
        app.util.ViewUtils.setVisible(ivCrop, this.media.mediaType == MediaType.IMAGE, 0, 2);

        ImageView ivYoutubeLogo = (ImageView) itemView.findViewById(ViewIds.ivYoutubeLogo);

        app.util.ViewUtils.setVisible(ivYoutubeLogo, media.mediaType == MediaType.YOUTUBE, 0, 2);

        ImageView ivGifLogo = (ImageView) itemView.findViewById(ViewIds.ivGifLogo);

        app.util.ViewUtils.setVisible(ivGifLogo, media.mediaType == MediaType.GIF, 0, 2);

        ImageView btnDeleteImage = (ImageView) itemView.findViewById(ViewIds.btnDeleteImage);
        // The two listeners differ only in their first argument, 0 for the delete button and 1 for
        // the crop button, and both receive this item.
        btnDeleteImage.setOnClickListener(new ActionInvokeListener(0, this));

        ImageButton ivCrop2 = (ImageButton) itemView.findViewById(ViewIds.ivCrop);
        ivCrop2.setOnClickListener(new ActionInvokeListener(1, this));
        ImageView ivMedia = (ImageView) itemView.findViewById(ViewIds.ivMedia);
        // The media's title field is used as the image source for the preview.
        String previewLink = this.media.title;

        ImageView ivPlay2 = (ImageView) itemView.findViewById(ViewIds.ivPlay);
        // The last argument is true exactly when the play icon was shown above.
        GlideImageExtensionsKt.loadRoundedImage(ivMedia, previewLink, R.dimen.make_post_gallery_preview_round_radius, false,
                ivPlay2.getVisibility() == View.VISIBLE);
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> newItem) {
        // Delegates to isSameAs, so the content test is the same as the identity test: equal
        // MediaItem values.
        return this.isSameAs(newItem);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> newItem) {
        return newItem instanceof MakePostMediaItem && Intrinsics.areEqual(this.media, ((MakePostMediaItem) newItem).media);
    }
}
