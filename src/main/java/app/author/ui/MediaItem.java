/*
 * Binds one media entry as a rounded thumbnail, with a video marker group that applies only to
 * video media. unbind() passes the group to hide on every recycle, and bind() passes it to
 * setVisible only for videos, so each method depends on the other doing its half.
 */
package app.author.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Media media;

    /**
     * The null check rejects a missing media at construction, before any bind.
     */
    public MediaItem(Media media) {
        Intrinsics.checkParameterIsNotNull(media, "media");
        this.media = media;
    }

    @Override
    public int getLayout() {
        return R.layout.item_media_list_item;
    }

    /**
     * bind() calls B1 on videoGroup only for videos. Handling the group here on every recycle keeps a
     * previous video's state off a non-video cell.
     */
    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        super.unbind(viewHolder);
        Group group = (Group) itemView.findViewById(ViewIds.videoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "videoGroup");
        app.util.ViewUtils.hide(group);
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        RecyclerView.ViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivMediaThumbnail);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivMediaThumbnail");
        // The image comes from defaultThumbnail for every media type, unlike MediaThumbnailItem,
        // which loads the link for GIFs.
        GlideImageExtensionsKt.loadRoundedImage(imageView, this.media.defaultThumbnail, R.dimen.author_media_rounding_radius);
        // For non-video media the group stays as unbind() left it.
        if (this.media.type.isVideo) {
            Group group = (Group) itemView.findViewById(ViewIds.videoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group, "videoGroup");
            app.util.ViewUtils.setVisible(group, false, 0, 3);
        }
    }
}
