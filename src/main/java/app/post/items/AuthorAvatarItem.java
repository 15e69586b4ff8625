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

/**
 * Row with an author's avatar, name and type badge; the selected marker is hidden on every bind.
 */
public final class AuthorAvatarItem extends com.xwray.groupie.kotlinandroidextensions.Item {
  public final Author author;

  public AuthorAvatarItem(Author author) {
    super();
    this.author = author;
  }

  @Override
  public int getLayout() {
    return R.layout.item_post_content_author;
  }

  @Override
  public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {

    View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
    ImageView ivAvatar = view.findViewById(ViewIds.ivAvatar);
    String thumnailMedium;
    if (author.picture != null) {
      thumnailMedium = author.picture.thumbnailMedium;
    } else {
      thumnailMedium = null;
    }

    // An author without a picture shows the placeholder (a null thumbnail).
    GlideImageExtensionsKt.loadCircleImage(ivAvatar, thumnailMedium);

    TextView name = view.findViewById(ViewIds.tvName);
    name.setText(author.canonicalName);

    ImageView ivSelected = view.findViewById(ViewIds.ivSelected);
    ViewUtils.hide(ivSelected);

    ImageView ivBadge = view.findViewById(ViewIds.ivBadge);
    // badge drawable chosen by the author type
    Integer badge = null;
    // Same ordinal mapping as the channel settings row: 1 gives the channel badge, 2 the garage
    // badge, any other type none. Keep the two in step.
    int ordinal = author.type.ordinal();
    if (ordinal != 1) {
      if (ordinal == 2) {
        badge = R.drawable.ic_garage_badge;
      }
    } else {
      badge = R.drawable.ic_channel_badge;
    }
    GlideImageExtensionsKt.loadImageRes(ivBadge, badge);
  }
}
