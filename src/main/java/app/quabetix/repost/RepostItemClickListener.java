/*
 * Handles a tap on an author avatar in the repost screen's list. The avatar's author slug is
 * stored on the presenter, the view shows the tapped item's user data, and the fragment hides its
 * post-as bar. Taps on any other item type are ignored.
 */
package app.quabetix.repost;

import android.view.View;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.presentation.presenters.quabetix.MakeRepostPresenter;
import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;

import app.drafts.presentation.AuthorView;
import app.post.items.AuthorAvatarItem;
import com.xwray.groupie.OnItemClickListener;

public final class RepostItemClickListener implements OnItemClickListener {
  public final MakeRepostFragment fragment;

  public RepostItemClickListener(MakeRepostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(com.xwray.groupie.Item<?> item, View receiver) {
    com.xwray.groupie.Item<?> item2 = item;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "item");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "<anonymous parameter 1>");
    if (item2 instanceof AuthorAvatarItem) {
      MakeRepostFragment fragment = this.fragment;
      MakeRepostPresenter presenter = fragment.presenter;
      // Throws UninitializedPropertyAccessException if the presenter was never assigned, before
      // any state changes.
      if (presenter == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
      }

      AuthorAvatarItem item4 = ((AuthorAvatarItem) item2);
      Author author = item4.author;
      // An avatar item with no author stores a null slug in place of any earlier one, but the view
      // is still updated and the bar is still hidden.
      presenter.authorSlug = author != null ? author.slug : null;
      ((AuthorView)presenter.getView()).showUserData(item4);
      fragment.hidePostAsBar();
    }
  }
}
