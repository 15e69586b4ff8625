/*
 * Declares the media screen contract on top of NavigableErrorView: toolbar visibility, a gallery
 * opened at a position, and image sharing or saving.
 */
package app.media.view;

import android.graphics.drawable.Drawable;

import com.valravel.domain.model.media.Media;

import java.io.File;
import java.util.List;

import app.base.view.NavigableErrorView;

public interface MediaView extends NavigableErrorView {

    void showToolbar();

    /** Displays a media gallery. */
    void showMediaGallery(List<Media> media, int position);

    void hideLoading();

    void shareImage(File file);

    /**
     * The proxy passes this flag through unchanged under the name toolbarHidden.
     */
    void hideToolbar(boolean visible);

    /** Saves an image to a storage. */
    void saveImage(Drawable image, String title, String subtitle, String url);

}
