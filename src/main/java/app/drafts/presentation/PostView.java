/*
 * Extends NavigableErrorView with four calls, each of which PostEditPresenter records as a command
 * before forwarding it to its views.
 */
package app.drafts.presentation;

import app.base.view.NavigableErrorView;
import app.content.blocks.NamedMedia;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Link;

import java.util.List;

public interface PostView extends NavigableErrorView {

	void updateLink(Link link);

	void updateBlocks(String html, String appUrl, List<? extends NamedMedia> media);

	void updateAdvanced(String editorName, String publisherName, boolean turbo);

	void showGallery(List<Media> media, int index);
}
