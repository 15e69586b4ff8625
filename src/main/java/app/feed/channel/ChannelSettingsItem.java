/*
 * Binds one author row of a channel settings list, filling a circular avatar, the canonical name,
 * follower and post counts and a badge picked from the author type. The menu button gets a
 * MenuClickListener built around this item, which reads onMenuClick and the author from it at
 * click time. Everything is read from the author held by the base class, so a recycled view holder
 * simply shows whichever author was bound last.
 */
package app.feed.channel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSettingsItem extends AuthorItem {
  /**
   * Called with this row's author from MenuClickListener; the constructor stores whatever it is
   * given without a null check.
   */
  public final Function1<Author, Unit> onMenuClick;

  public ChannelSettingsItem(Author poster, Function1<? super Author, Unit> menuClicked) {
    super(poster);
    // Unchecked cast from the wildcard parameter type, so the listener can invoke it with an
    // Author.
    onMenuClick = (Function1<Author, Unit>) menuClicked;
  }

  @Override
  public int getLayout() {
    return R.layout.item_settings_channel;
  }

  @Override
  public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
    View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
    ImageView ivImage = view.findViewById(ViewIds.ivImage);
    Media picture = author.picture;
    // An author with no picture passes null to the loader instead of a URL.
    GlideImageExtensionsKt.loadCircleImage(ivImage, picture != null ? picture.defaultThumbnail : null);

    TextView tvTitle = view.findViewById(ViewIds.tvTitle);
    tvTitle.setText(author.canonicalName);

    TextView tvFollowers = view.findViewById(ViewIds.tvFollowers);
    // A null counters object shows 0 in both hints rather than failing, e.g. counters == null
    // gives the followers hint formatted with 0.
    tvFollowers.setText(view.getContext().getString(
      R.string.channels_followers_hint,
      author.counters != null ? author.counters.followers : 0)
    );

    TextView tvPosts = view.findViewById(ViewIds.tvPosts);
    tvPosts.setText(view.getContext().getString(
      R.string.channels_posts_hint,
      author.counters != null ? author.counters.posts : 0)
    );

    ImageButton button = view.findViewById(ViewIds.ibShowMenu);
    // The listener holds this item, not a copy of the callback or author.
    button.setOnClickListener(new MenuClickListener(this));

    ImageButton button1 = view.findViewById(ViewIds.ibShowMenu);
    ViewUtils.hide(button1);

    ImageView ivBadge = view.findViewById(ViewIds.ivBadge);
    // badge drawable chosen by the author type
    Integer badge = null;
    // Ordinal 1 picks the channel badge and ordinal 2 the garage badge; any other ordinal leaves
    // badge null, and that null is passed to loadImageRes as is.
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
