/*
 * Shows a list of media either as one large image or, with more than one item, spread over the
 * containers of a GalleryView. In the gallery path the number placed is the smaller of container
 * count and media count; each placed container gets an image and play, YouTube and GIF marks by
 * media type, unused containers are hidden, and any overflow count goes on the view-more
 * container. In the single path only the first item is used, and a GIF also gets a size label
 * whose visibility decides the play icon, which in turn is passed to the image load.
 */
package app.feed.compose.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valravel.domain.model.media.MediaType;
import com.valravel.motority.R;
import com.valravel.motority.ui.views.GalleryView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ids.ViewIds;
import app.content.blocks.MediaItem;
import app.glide.ext.GlideImageExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class MediaGalleryItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Media in display order; the first item is the one shown on the single-image path.
     */
    public final List<MediaItem> media;

    @Override
    public int getLayout() {
        return R.layout.item_media;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int i) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        // z stays false on the gallery path; only the single-image GIF branch can set it.
        boolean z = false;
        // Two or more items take the gallery path; zero or one fall through to the single-image
        // code at the end, which needs at least one item.
        if (this.media.size() > 1) {
            Intrinsics.checkNotNullExpressionValue(view, "this");
            List<MediaItem> list = this.media;
            GalleryView galleryView = (GalleryView) view.findViewById(ViewIds.gallery);
            Intrinsics.checkNotNullExpressionValue(galleryView, "gallery");
            ViewUtils.setVisible(galleryView, false, 0, 3);
            GalleryView galleryView2 = (GalleryView) view.findViewById(ViewIds.gallery);
            if (galleryView2 != null) {
                Intrinsics.checkNotNullParameter(list, "mediaFiles");
                if (!list.isEmpty()) {
                    // E.g. 5 media with at least 5 containers gives min 5; with fewer containers
                    // than media, min is the container count and the leftover is reported through
                    // tvMoreCount.
                    int min = Math.min(galleryView2.containers.size(), list.size());
                    List<View> list2 = galleryView2.containers;
                    // With exactly three items the second container is left out
                    if (min == 3) {
                        // Besides being hidden, it is removed from list2 so that the index i2
                        // skips it, and three media fill the other containers in list order.
                        View cachedView = galleryView2.findViewById(ViewIds.secondContainer);
                        Intrinsics.checkNotNullExpressionValue(cachedView, "secondContainer");
                        ViewUtils.hide(cachedView);
                        List<View> list3 = galleryView2.containers;
                        List<View> arrayList = new ArrayList<>();
                        for (View next : list3) {
                            if (!Intrinsics.areEqual(next, galleryView2.findViewById(ViewIds.secondContainer))) {
                                arrayList.add(next);
                            }
                        }
                        list2 = arrayList;
                    }
                    for (int i2 = 0; i2 < min; i2++) {
                        // Each placed media item pairs with the container at the same index of
                        // list2, and the item's title field is what loads as the image.
                        MediaItem mediaItem = list.get(i2);
                        View view2 = list2.get(i2);
                        ViewUtils.setVisible(view2, z, 0, 3);
                        ImageView imageView = (ImageView) view2.findViewById(ViewIds.ivImage);
                        Intrinsics.checkNotNullExpressionValue(imageView, "view.ivImage");
                        GlideImageExtensionsKt.loadImage(imageView, mediaItem.title, true);
                        ImageView imageView2 = (ImageView) view2.findViewById(ViewIds.ivPlay);
                        Intrinsics.checkNotNullExpressionValue(imageView2, "view.ivPlay");
                        // The three marks are set independently per item, so every placed
                        // container has each mark refreshed from its own type.
                        ViewUtils.setVisible(imageView2, mediaItem.mediaType.isVideo, 0, 2);
                        ImageView imageView3 = (ImageView) view2.findViewById(ViewIds.ivYoutubeLogo);
                        Intrinsics.checkNotNullExpressionValue(imageView3, "view.ivYoutubeLogo");
                        ViewUtils.setVisible(imageView3, mediaItem.mediaType == MediaType.YOUTUBE, 0, 2);
                        ImageView imageView4 = (ImageView) view2.findViewById(ViewIds.ivGifLogo);
                        Intrinsics.checkNotNullExpressionValue(imageView4, "view.ivGifLogo");
                        ViewUtils.setVisible(imageView4, mediaItem.mediaType == MediaType.GIF, 0, 2);
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) galleryView2.findViewById(ViewIds.bottomContainer);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomContainer");
                    // bottomContainer goes through setVisible when three or more items are placed
                    // and is hidden otherwise.
                    if (min > 2) {
                        ViewUtils.setVisible(constraintLayout, false, 0, 3);
                    } else {
                        ViewUtils.hide(constraintLayout);
                    }
                    // When the media run out before the containers, the view-more container is
                    // hidden too; when they fill list2 exactly, it goes through setVisible with
                    // its shadow hidden, and the overflow step below may still change both.
                    if (min < list2.size()) {
                        // Hide the containers that have no media to show
                        for (Object hidden : kotlin.collections.CollectionsKt.drop(list2, min)) {
                            ViewUtils.hide((View) hidden);
                        }
                        FrameLayout frameLayout = (FrameLayout) galleryView2.findViewById(ViewIds.viewMoreContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "viewMoreContainer");
                        ViewUtils.hide(frameLayout);
                    } else if (min == list2.size()) {
                        FrameLayout frameLayout2 = (FrameLayout) galleryView2.findViewById(ViewIds.viewMoreContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "viewMoreContainer");
                        ViewUtils.setVisible(frameLayout2, false, 0, 3);
                        FrameLayout frameLayout3 = (FrameLayout) galleryView2.findViewById(ViewIds.viewMoreContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout3, "viewMoreContainer");
                        FrameLayout frameLayout4 = (FrameLayout) frameLayout3.findViewById(ViewIds.shadowContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout4, "viewMoreContainer.shadowContainer");
                        ViewUtils.hide(frameLayout4);
                    }
                    // More media than containers: show the remaining count on the last one
                    if (list2.size() < list.size()) {
                        TextView textView = (TextView) galleryView2.findViewById(ViewIds.tvMoreCount);
                        Intrinsics.checkNotNullExpressionValue(textView, "tvMoreCount");
                        // The count is the media left after filling list2, e.g. 9 media and 6
                        // containers gives 9 - 6 = 3.
                        textView.setText(galleryView2.getContext().getString(R.string.gallery_view_image_count, new Object[]{Integer.valueOf(list.size() - list2.size())}));
                        FrameLayout frameLayout5 = (FrameLayout) galleryView2.findViewById(ViewIds.viewMoreContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout5, "viewMoreContainer");
                        ViewUtils.setVisible(frameLayout5, false, 0, 3);
                        FrameLayout frameLayout6 = (FrameLayout) galleryView2.findViewById(ViewIds.viewMoreContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout6, "viewMoreContainer");
                        FrameLayout frameLayout7 = (FrameLayout) frameLayout6.findViewById(ViewIds.shadowContainer);
                        Intrinsics.checkNotNullExpressionValue(frameLayout7, "viewMoreContainer.shadowContainer");
                        ViewUtils.setVisible(frameLayout7, false, 0, 3);
                        View cachedView2 = galleryView2.findViewById(ViewIds.sixthContainer);
                        Intrinsics.checkNotNullExpressionValue(cachedView2, "sixthContainer");
                        ImageView imageView5 = (ImageView) cachedView2.findViewById(ViewIds.ivPlay);
                        Intrinsics.checkNotNullExpressionValue(imageView5, "sixthContainer.ivPlay");
                        // Whenever an overflow count is shown, the play mark on sixthContainer is
                        // hidden, even if the media placed there is a video.
                        ViewUtils.hide(imageView5);
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(view, "this");
        // first() throws NoSuchElementException on an empty list, so this path relies on at least
        // one item.
        MediaItem mediaItem2 = (MediaItem) kotlin.collections.CollectionsKt.first(this.media);
        ImageView imageView6 = (ImageView) view.findViewById(ViewIds.ivPlay);
        Intrinsics.checkNotNullExpressionValue(imageView6, "ivPlay");
        ViewUtils.setVisible(imageView6, mediaItem2.mediaType.isVideo, 0, 2);
        ImageView imageView7 = (ImageView) view.findViewById(ViewIds.ivYoutubeLogo);
        Intrinsics.checkNotNullExpressionValue(imageView7, "ivYoutubeLogo");
        ViewUtils.setVisible(imageView7, mediaItem2.mediaType == MediaType.YOUTUBE, 0, 2);
        if (mediaItem2.mediaType == MediaType.GIF) {
            ImageView imageView8 = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.checkNotNullExpressionValue(imageView8, "view.ivGifLogo");
            ViewUtils.setVisible(imageView8, false, 0, 3);
            TextView textView2 = (TextView) view.findViewById(ViewIds.tvGifSize);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvGifSize");
            // The label is built from the item's durationMs field through formatSize.
            textView2.setText(ViewUtils.formatSize(mediaItem2.durationMs));
            // E.g. if toMegabytes returns 8, z is true and both the size container and the play
            // icon are shown; at 5 or below both are hidden, overriding the isVideo result set
            // just above.
            if (ViewUtils.toMegabytes(mediaItem2.durationMs) > 5) {
                z = true;
            }
            FrameLayout frameLayout8 = (FrameLayout) view.findViewById(ViewIds.containerGifSize);
            Intrinsics.checkNotNullExpressionValue(frameLayout8, "view.containerGifSize");
            ViewUtils.setVisible(frameLayout8, z, 0, 2);
            ImageView imageView9 = (ImageView) view.findViewById(ViewIds.ivPlay);
            Intrinsics.checkNotNullExpressionValue(imageView9, "view.ivPlay");
            ViewUtils.setVisible(imageView9, z, 0, 2);
        }
        ImageView imageView10 = (ImageView) view.findViewById(ViewIds.ivSingleImage);
        Intrinsics.checkNotNullExpressionValue(imageView10, "ivSingleImage");
        String str = mediaItem2.title;
        ImageView imageView11 = (ImageView) view.findViewById(ViewIds.ivPlay);
        Intrinsics.checkNotNullExpressionValue(imageView11, "ivPlay");
        // ivPlay's visibility is read after the GIF step may have changed it, so the image load must
        // stay below that block.
        GlideImageExtensionsKt.loadImage(imageView10, str, imageView11.getVisibility() == View.VISIBLE);
        // ivSingleImage goes through setVisible only after the load has been started.
        ImageView imageView12 = (ImageView) view.findViewById(ViewIds.ivSingleImage);
        Intrinsics.checkNotNullExpressionValue(imageView12, "ivSingleImage");
        ViewUtils.setVisible(imageView12, false, 0, 3);
    }

    /**
     * The list is kept without copying, so bind reads whatever it holds at bind time.
     */
    public MediaGalleryItem(List<? extends MediaItem> media) {
        super();
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = (List<MediaItem>) media;
    }
}
