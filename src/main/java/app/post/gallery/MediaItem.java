/*
 * Gallery row that previews one picked image by Uri with rounded corners and offers a delete
 * button. bind loads the Uri into ivMedia and attaches a RemoveClickListener. A tap on that button
 * passes this item's Uri to removeCallback.
 */
package app.post.gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.valravel.motority.R;

import app.glide.ext.GlideImageExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

public final class MediaItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Uri uri;

    /**
     * Called with uri when the delete button is tapped. The constructor accepts a callback typed
     * on any supertype of Uri and stores it under the narrower Uri type.
     */
    public final Function1<Uri, Unit> removeCallback;

    @Override
    public int getLayout() {
        return R.layout.item_author_verification_media;
    }

    @Override
    public void bind(GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        ImageView ivMedia = itemView.findViewById(R.id.ivMedia);
        Intrinsics.checkNotNullExpressionValue(ivMedia, "ivMedia");
        GlideImageExtensionsKt.loadRoundedImageUri(ivMedia, this.uri, R.dimen.make_post_gallery_preview_round_radius, false, false);
        itemView.findViewById(R.id.btnDeleteImage).setOnClickListener(new RemoveClickListener(this));
    }

    public MediaItem(Uri uri, Function1<? super Uri, Unit> removeCallback) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
        this.uri = uri;
        this.removeCallback = (Function1<Uri, Unit>) removeCallback;
    }
}
