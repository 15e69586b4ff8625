/*
 * Renders a post's media: with more than one entry the list goes to a GalleryView, otherwise the
 * single entry is shown as one image with play, YouTube and GIF overlays. Identity and content
 * checks both compare the media lists by equals, so two items with equal lists count as the same
 * unchanged row. unbind hides every view bind may have revealed, so a recycled holder starts
 * hidden whichever branch bound it last. Clicks on the single image go through MediaClickListener.
 */
package app.post.items;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.motority.R;
import com.valravel.motority.ui.views.GalleryView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaGalleryItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final List<Media> mediaList;
    /**
     * Receives a media list and the selected index; the gallery is given it directly, while the
     * single image wraps its one media in a new list at index 0.
     */
    public final Function2<List<Media>, Integer, Unit> onMediaSelected;

    public MediaGalleryItem(List<Media> media, Function2<? super List<Media>, ? super Integer, Unit> selectedCallback) {
        this.mediaList = media;
        this.onMediaSelected = (Function2<List<Media>, Integer, Unit>) (Function2) selectedCallback;
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Because identity uses the whole list, a changed list is treated as a different item
        // rather than a content update of the same one.
        return other instanceof MediaGalleryItem && Intrinsics.areEqual(((MediaGalleryItem) other).mediaList, this.mediaList);
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        return other instanceof MediaGalleryItem && Intrinsics.areEqual(((MediaGalleryItem) other).mediaList, this.mediaList);
    }

    @Override
    public int getLayout() {
        return R.layout.item_media;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
        GalleryView galleryView = view.findViewById(ViewIds.gallery);
        // Set before branching, so the gallery has the action even when the single-image path is
        // taken.
        galleryView.setClickAction(onMediaSelected);
        // A size of 1 or 0 goes to the single-image branch; an empty list reaches first(), which
        // throws NoSuchElementException.
        if (mediaList.size() > 1) {
            List<Media> galleryMedia = mediaList;
            GalleryView gallery = view.findViewById(ViewIds.gallery);
            ViewUtils.setVisible(gallery, false, 0, 3);
            gallery = view.findViewById(ViewIds.gallery);
            gallery.showMedia(galleryMedia);
        } else {
            Media media = CollectionsKt.first(mediaList);
            ImageView ivPlay = view.findViewById(ViewIds.ivPlay);
            boolean isVideo = media.type.isVideo;
            ViewUtils.setVisible(ivPlay, isVideo, 0, 2);
            ImageView ivYoutubeLogo = view.findViewById(ViewIds.ivYoutubeLogo);
            // isVideo is reused here to mean the media is a YouTube entry.
            isVideo = media.type == MediaType.YOUTUBE;
            ViewUtils.setVisible(ivYoutubeLogo, isVideo, 0, 2);
            // GIF size label and overlays are recomputed from size, overriding the play icon set
            // above. Example: a GIF for which toMegabytes returns 8 shows the size container and
            // play icon; one returning 3 hides both.
            if (media.type == MediaType.GIF) {
                ImageView ivGifLogo = view.findViewById(ViewIds.ivGifLogo);
                ViewUtils.setVisible(ivGifLogo, false, 0, 3);
                TextView tvGifSize = view.findViewById(ViewIds.tvGifSize);
                tvGifSize.setText(ViewUtils.formatSize(media.size));
                isVideo = ViewUtils.toMegabytes(media.size) > 5;
                FrameLayout containerGifSize = view.findViewById(ViewIds.containerGifSize);
                ViewUtils.setVisible(containerGifSize, isVideo, 0, 2);
                ivPlay = view.findViewById(ViewIds.ivPlay);
                ViewUtils.setVisible(ivPlay, isVideo, 0, 2);
            }
            // GIFs load their full link; every other type loads thumbnailBig.
            String imageUrl = media.type == MediaType.GIF ? media.link : media.thumbnailBig;
            ImageView ivSingleImage = view.findViewById(ViewIds.ivSingleImage);
            ivPlay = view.findViewById(ViewIds.ivPlay);
            // View.VISIBLE is 0, so the third loadImage argument is true exactly when the play
            // icon ended up visible, e.g. true for the 8 MB GIF above and false for the 3 MB one.
            boolean isVirtualImage = ivPlay.getVisibility() != 0;
            GlideImageExtensionsKt.loadImage(ivSingleImage, imageUrl, !isVirtualImage);
            ivSingleImage = view.findViewById(ViewIds.ivSingleImage);
            ViewUtils.setVisible(ivSingleImage, false, 0, 3);
            ImageView clickableImage = view.findViewById(ViewIds.ivSingleImage);
            View view1 = view;
            // The listener captures this item and the one media shown.
            clickableImage.setOnClickListener(new MediaClickListener(this, view1, media));
        }
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
        // The gallery branch never touches the single-image views and vice versa, so these hides
        // are what clear the other branch's leftovers.
        super.unbind(viewHolder);
        ImageView ivSingleImage = view.findViewById(ViewIds.ivSingleImage);
        ViewUtils.hide(ivSingleImage);
        ImageView ivPlay = view.findViewById(ViewIds.ivPlay);
        ViewUtils.hide(ivPlay);
        ImageView ivYoutubeLogo = view.findViewById(ViewIds.ivYoutubeLogo);
        ViewUtils.hide(ivYoutubeLogo);
        ImageView ivGifLogo = view.findViewById(ViewIds.ivGifLogo);
        ViewUtils.hide(ivGifLogo);
        FrameLayout containerGifSize = view.findViewById(ViewIds.containerGifSize);
        ViewUtils.hide(containerGifSize);
        GalleryView gallery = view.findViewById(ViewIds.gallery);
        ViewUtils.hide(gallery);
    }
}
