/*
 * On click, hides the clipboard container in the insert dialog and writes the text given at
 * construction into the link field.
 */
package app.makepost;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.ViewIds;
import com.google.android.material.textfield.TextInputEditText;

public final class ClipboardPasteClickListener implements View.OnClickListener {
    public final InsertYoutubeDialogFragment fragment;

    /**
     * The text to paste, fixed when the listener is built rather than read from the clipboard at
     * click time.
     */
    public final CharSequence text;

    public ClipboardPasteClickListener(CharSequence text, InsertYoutubeDialogFragment fragment) {
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The paste offer is hidden before the field is filled, so it is no longer shown once its
        // text has been used.
        app.util.ViewUtils.hide((ConstraintLayout) fragment.findCachedViewById(ViewIds.containerClipboard));
        ((TextInputEditText) fragment.findCachedViewById(ViewIds.etYoutubeUrl)).setText(this.text);
    }
}
