/*
 * Binds one entry of the author's media list as a rounded preview, with a logo marking GIFs.
 */
package app.author.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;

import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

public final class MediaThumbnailItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Media media;

    public MediaThumbnailItem(Media media) {
        Intrinsics.checkParameterIsNotNull(media, "media");
        this.media = media;
    }

    @Override
    public int getLayout() {
        return R.layout.item_author_media;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        RecyclerView.ViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivGifLogo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivGifLogo");
        // The GIF flag goes to setVisible on every bind. This differs from MediaItem, whose video
        // group relies on unbind() for the reset.
        app.util.ViewUtils.setVisible(imageView, this.media.type == MediaType.GIF, 0, 2);
        Media media2 = this.media;
        // GIFs show the animation itself, other media their thumbnail
        String defaultThumbnail = media2.type == MediaType.GIF ? media2.link : media2.defaultThumbnail;
        ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.ivPreview);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivPreview");
        // Uses a different rounding dimension from MediaItem's.
        GlideImageExtensionsKt.loadRoundedImage(imageView2, defaultThumbnail, R.dimen.profile_media_rounding_radius);
    }
}
