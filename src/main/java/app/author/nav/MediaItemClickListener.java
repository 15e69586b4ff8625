/*
 * Turns a click on a MediaItem in a Groupie list into a gallery open: the clicked media's position
 * in the presenter's current media list is looked up, and the list and that position go to the
 * presenter's view. Clicks on any other item type do nothing.
 */
package app.author.nav;

import android.view.View;

import app.mediagallery.view.MediaGalleryView;
import app.author.ui.MediaItem;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.presentation.presenters.author.MediaPresenter;
import com.valravel.motority.ui.fragment.author.AuthorMediaFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.OnItemClickListener;

public final class MediaItemClickListener implements OnItemClickListener {

  public final AuthorMediaFragment fragment;

  public MediaItemClickListener(AuthorMediaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    if (item instanceof MediaItem) {
      AuthorMediaFragment fragment = this.fragment;
      MediaPresenter mediaPresenter = fragment.presenter;
      if (mediaPresenter != null) {
        Media media = ((MediaItem) item).media;
        Intrinsics.checkNotNullParameter(media, "media");
        // The presenter's view must be a MediaGalleryView, or this cast throws ClassCastException.
        MediaGalleryView mediaGalleryView = (MediaGalleryView) mediaPresenter.getView();
        List<Media> mediaList = mediaPresenter.mediaState.media;
        // indexOf matches by equals and returns the first equal entry, so with duplicates the
        // first copy's position is used; a media absent from the list is passed as -1.
        mediaGalleryView.onGalleryItemClicked(mediaList, mediaList.indexOf(media));
        return;
      }
      // Reached only when the fragment's presenter is still null; this throws
      // UninitializedPropertyAccessException naming "presenter".
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
  }
}
