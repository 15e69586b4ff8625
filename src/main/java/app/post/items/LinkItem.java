/*
 * Groupie list row that renders one post link: an optional preview image loaded with rounded top
 * corners, and the link's URL as text. getLayout names the layout, and bind fills it each time the
 * row is bound or rebound.
 */
package app.post.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.domain.model.posts.Link;
import com.valravel.motority.R;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

public final class LinkItem  extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final Link link;

    public LinkItem(Link link) {
        this.link = link;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        View view = blockViewHolder.itemView;
        String image = this.link.image;
        // Only null counts as no image; an empty string still goes to the loader. Both branches
        // set visibility because a recycled row keeps the visibility it had for its previous link.
        if (image != null) {
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivLink);
            ViewUtils.setVisible(imageView, false, 0, 3);
            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivLink);
            GlideImageExtensionsKt.loadTopRoundedImage(imageView2, image, R.dimen.half_round_radius);
        } else {
            ImageView imageView3 = (ImageView) view.findViewById(ViewIds.ivLink);
            ViewUtils.hide(imageView3);
        }
        TextView textView = (TextView) view.findViewById(ViewIds.tvLink);
        textView.setText(this.link.url);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_post_link;
    }
}
