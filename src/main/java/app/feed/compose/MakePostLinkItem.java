/*
 * A list row showing a link attached to a post being made. bind() writes the link's description,
 * title and url into three text views and loads the link image into the rounded preview. It also
 * wires the remove button to a LinkRemoveClickListener, which calls back onRemoveCallback.
 */
package app.feed.compose;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.glide.ext.GlideImageExtensionsKt;

import com.valravel.domain.model.posts.Link;
import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MakePostLinkItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final Link link;

    /**
     * Called with no arguments when the remove button is clicked. The item passes no link, so the
     * callback itself has to know which link to drop.
     */
    public final Function0<Unit> onRemoveCallback;

    public MakePostLinkItem(Link link, Function0<Unit> removeLinkCallback) {

        this.link = link;
        this.onRemoveCallback = removeLinkCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_make_post_link;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {

        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        TextView tvDescription = (TextView) itemView.findViewById(ViewIds.tvDescription);
        tvDescription.setText(this.link.description);
        TextView tvTitle = (TextView) itemView.findViewById(ViewIds.tvTitle);
        tvTitle.setText(this.link.getTitle());

        TextView tvLink = (TextView) itemView.findViewById(ViewIds.tvLink);
        tvLink.setText(this.link.url);

        ImageView ivPreview = (ImageView) itemView.findViewById(ViewIds.ivPreview);

        // The corner radius is passed as a dimension resource id, not as a pixel value.
        GlideImageExtensionsKt.loadRoundedImage(ivPreview, link.image, R.dimen.link_preview_round_radius, false, false);
        ImageButton ibRemove = (ImageButton) itemView.findViewById(ViewIds.ibRemove);
        ibRemove.setOnClickListener(new LinkRemoveClickListener(this));
    }
}
