/*
 * Declares calls to show a media list and to pass a clicked item as the list plus a position.
 */
package app.mediagallery.view;

import app.base.view.LoadingView;
import com.valravel.domain.model.media.Media;

import java.util.List;

public interface MediaGalleryView extends LoadingView {
    void updateMedia(List<Media> items);

    void onGalleryItemClicked(List<Media> items, int position);
}
