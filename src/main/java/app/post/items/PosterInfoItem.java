/*
 * Binds the header naming who posted: avatar, username, a verified icon and a repost logo, or a
 * removed-origin notice when there is no author. isSameAs matches rows by author id, treating two
 * null authors as the same row, while hasSameContentAs compares whole authors by equals so a
 * changed name or picture triggers a rebind. The verified icon is only ever revealed in bind, so
 * unbind hides it for the next author.
 */
package app.post.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

public final class PosterInfoItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Author author;
    /**
     * Controls only the repost logo, which bind sets explicitly in both cases.
     */
    public final boolean reposted;

    public PosterInfoItem(Author author, boolean reposted) {
        this.author = author;
        this.reposted = reposted;
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Example: both authors null gives areEqual(null, null), true; one null gives false; ids 7
        // and 7 match even if names differ, leaving hasSameContentAs to decide whether to rebind.
        return other instanceof PosterInfoItem && Intrinsics.areEqual((this.author != null) ? Integer.valueOf(this.author.id) : null, (((PosterInfoItem) other).author != null) ? Integer.valueOf(((PosterInfoItem) other).author.id) : null);
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Full equality of the authors, so any change in the author object counts as changed
        // content.
        return other instanceof PosterInfoItem && Intrinsics.areEqual(((PosterInfoItem) other).author, this.author);
    }

    @Override
    public int getLayout() {
        return R.layout.item_poster_info;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
        // A null author shows only the removed-origin notice; the avatar and name are hidden.
        if (this.author != null) {
            TextView tvRemovedOrigin = view.findViewById(ViewIds.tvRemovedOrigin);
            ViewUtils.hide(tvRemovedOrigin);
            ImageView ivAuthor = view.findViewById(ViewIds.ivAvatar);
            ViewUtils.setVisible(ivAuthor, false, 0, 3);
            TextView tvAuthor = view.findViewById(ViewIds.tvUsername);
            ViewUtils.setVisible(tvAuthor, false, 0, 3);
            tvAuthor = view.findViewById(ViewIds.tvUsername);
            tvAuthor.setText(this.author.canonicalName);
            ivAuthor = view.findViewById(ViewIds.ivAvatar);
            GlideImageExtensionsKt.loadCircleImage(ivAuthor, (this.author.picture != null) ? this.author.picture.defaultThumbnail : null);
            // Unverified authors leave the icon as it was; unbind is what resets it for recycled
            // holders.
            if (this.author.verified) {
                ImageView okIcon = view.findViewById(ViewIds.ivOfficial);
                ViewUtils.setVisible(okIcon, false, 0, 3);
            }
        } else {
            TextView tvRemovedOrigin = view.findViewById(ViewIds.tvRemovedOrigin);
            ViewUtils.setVisible(tvRemovedOrigin, false, 0, 3);
            ImageView ivAuthor = view.findViewById(ViewIds.ivAvatar);
            ViewUtils.hide(ivAuthor);
            TextView tvAuthor = view.findViewById(ViewIds.tvUsername);
            ViewUtils.hide(tvAuthor);
        }

        // Both branches set the logo's visibility, so it needs no reset in unbind.
        if (this.reposted) {
            ImageView ivRepostLogo = view.findViewById(ViewIds.ivRepostLogo);
            ViewUtils.setVisible(ivRepostLogo, false, 0, 3);
        } else {
            ImageView ivRepostLogo = view.findViewById(ViewIds.ivRepostLogo);
            ViewUtils.hide(ivRepostLogo);
        }
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
        super.unbind(viewHolder);
        ImageView okIcon = view.findViewById(ViewIds.ivOfficial);
        ViewUtils.hide(okIcon);
    }
}
