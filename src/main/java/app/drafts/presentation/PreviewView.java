/*
 * Extends NavigableErrorView with three calls that PreviewPresenter records and forwards.
 */
package app.drafts.presentation;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.media.Media;

public interface PreviewView extends NavigableErrorView {

	void loadPreviewError();

	void updatePreview(Media media);

	void setChecking();
}
