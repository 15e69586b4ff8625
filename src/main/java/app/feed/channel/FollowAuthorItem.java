/*
 * Binds an author page card with a rounded cover, circular avatar, name and a follow button that
 * hands the author to onSubscribe. The constructor reads a flag mask: with bit 2 set, the callback
 * is dropped and stored as null. bind then shows the follow button only when a callback was kept
 * and the author's subscription status is AVAILABLE.
 */
package app.feed.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.ext.GlideImageExtensionsKt;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowAuthorItem extends AuthorItem {
  /**
   * Null when the constructor mask had bit 2 set; bind keys the follow button's visibility off
   * this.
   */
  public final Function1<Author, Unit> onSubscribe;

  public FollowAuthorItem(Author author, Function1<? super Author, Unit> onSubscribe, int defaultsMask) {
    super(author);
    // Example: defaultsMask 3 gives 3 & 2 = 2, so onSubscribe becomes null; defaultsMask 1 gives 0
    // and the passed callback is kept.
    int defaultFlag = defaultsMask & 2;
    // the callback argument is kept so the follow button can invoke it, unless mask bit 2 leaves it out
    this.onSubscribe = defaultFlag != 0 ? null : (Function1<Author, Unit>) onSubscribe;
  }

  @Override
  public int getLayout() {
    return R.layout.item_page;
  }

  @Override
  public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
    View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
    ImageView ivCover = view.findViewById(ViewIds.ivCover);
    Media cover = author.cover;
    // A missing cover passes null as the URL; the radius comes from a dimension resource.
    GlideImageExtensionsKt.loadRoundedImage(ivCover, cover != null ? cover.defaultThumbnail : null,
        R.dimen.page_cover_rounding_radius, false, false);

    ImageView ivAvatar = view.findViewById(ViewIds.ivAvatar);
    Media picture = author.picture;
    GlideImageExtensionsKt.loadCircleImage(ivAvatar, picture != null ? picture.defaultThumbnail : null);

    TextView tvName = view.findViewById(ViewIds.tvName);
    tvName.setText(author.canonicalName);

    Button btnFollow = view.findViewById(ViewIds.btnFollow);
    // The listener is attached even when onSubscribe is null; the visibility check just below
    // hides the button in that case.
    btnFollow.setOnClickListener(view1 -> onSubscribe.invoke(author));

    Button followViewBlock = view.findViewById(ViewIds.btnFollow);
    // Shows only when a callback exists and the author is still AVAILABLE to subscribe to.
    ViewUtils.setVisible(followViewBlock, onSubscribe != null && author.subscription == SubscriptionStatus.AVAILABLE, 0, 2);
  }
}
