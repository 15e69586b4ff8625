/*
 * Binds one author's card in a horizontal page row: an image, the author's canonical name and an
 * optional rating position. A USER poster gets a circular avatar from its picture and an emptied
 * cover view. Every other poster type gets a cover from its cover media and an emptied avatar
 * view. The rating container's visibility depends on both the showRating flag and a nonzero
 * position.
 */
package app.feed.logbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.repository.poster.PosterType;
import com.valravel.motority.R;

import app.util.ViewUtils;
import com.xwray.groupie.GroupieViewHolder;

public final class AuthorPageItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Author author;
    public final boolean showRating;

    /**
     * Bitmask constructor. With mask 2, which LogbooksItem passes, showRating ends up false
     * whatever the argument is, and any other bit in i has no effect.
     */
    public AuthorPageItem(Author author, boolean showRating, int i) {
        // Bit 2 of the mask selects the default (false) for showRating.
        showRating = (i & 2) != 0 ? false : showRating;
        this.author = author;
        this.showRating = showRating;
    }

    public AuthorPageItem(Author author, boolean showRating) {
        this.author = author;
        this.showRating = showRating;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Only USER takes the avatar path. Any other type, including a null type, falls into the
        // cover branch below.
        if (this.author.type == PosterType.USER) {
            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivAvatar);
            ViewUtils.setVisible(imageView, false, 0, 3);
            ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.ivCover);
            GlideImageExtensionsKt.loadImage(imageView2, null, false);
            ImageView imageView3 = (ImageView) itemView.findViewById(ViewIds.ivAvatar);
            Media picture = this.author.picture;
            // If the author has no picture, null is passed as the thumbnail instead of reading a
            // field of the picture.
            GlideImageExtensionsKt.loadCircleImage(imageView3, picture != null ? picture.defaultThumbnail : null);
        } else {
            ImageView imageView4 = (ImageView) itemView.findViewById(ViewIds.ivAvatar);
            ViewUtils.hide(imageView4);
            ImageView imageView5 = (ImageView) itemView.findViewById(ViewIds.ivAvatar);
            GlideImageExtensionsKt.loadImage(imageView5, null, false);
            ImageView imageView6 = (ImageView) itemView.findViewById(ViewIds.ivCover);
            Media cover = this.author.cover;
            // The third argument is true only for the cover load here, and false for the emptied
            // views. The thumbnail is null when the cover media is absent.
            GlideImageExtensionsKt.loadImage(imageView6, cover != null ? cover.defaultThumbnail : null, true);
        }
        TextView textView = (TextView) itemView.findViewById(ViewIds.tvDetails);
        textView.setText(this.author.canonicalName);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(ViewIds.containerRating);
        // Position 0 counts as no rating. With showRating true, position 3 gives true and position
        // 0 gives false.
        ViewUtils.setVisible(linearLayout, this.showRating && this.author.position != 0, 0, 2);
        TextView textView2 = (TextView) itemView.findViewById(ViewIds.tvRating);
        // The position text is written on every bind, including 0, whether or not its container is
        // visible.
        textView2.setText(String.valueOf(this.author.position));
    }

    @Override
    public int getLayout() {
        return R.layout.item_page_horizontal;
    }
}
