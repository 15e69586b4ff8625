/*
 * Reacts to each edit of the link field in the insert dialog. It hides the clipboard paste offer,
 * then either sends the trimmed link to the presenter for upload or, for empty text, disables
 * accept, clears the helper text and removes the preview. All work happens in onTextChanged; the
 * other two callbacks are empty.
 */
package app.makepost;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.ViewIds;
import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.quabetix.InsertYoutubePresenter;

import kotlin.text.StringsKt;

public final class YoutubeUrlTextWatcher implements TextWatcher {
    public final InsertYoutubeDialogFragment fragment;

    public YoutubeUrlTextWatcher(InsertYoutubeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The paste offer is hidden on every change, including a change caused by pasting.
        app.util.ViewUtils.hide((ConstraintLayout) fragment.findCachedViewById(ViewIds.containerClipboard));
        String linkText = "";
        if (charSequence != null && charSequence.length() != 0) {
            InsertYoutubePresenter presenter = this.fragment.insertYoutubePresenter;
            String text = charSequence.toString();
            if (text != null) {
                // Trimming makes "  link " and "link" the same value for the comparison below.
                linkText = StringsKt.trim((CharSequence) text).toString();
            }
            // only a changed link is uploaded again
            if (!kotlin.jvm.internal.Intrinsics.areEqual(linkText, presenter.youtubeLink)) {
                presenter.youtubeLink = linkText;
                // Example: adding a trailing space to a link that was already uploaded trims to
                // the same value, so no second upload starts.
                presenter.uploadYoutubeLink(linkText);
            }
        } else {
            this.fragment.setAcceptEnabled(false);
            TextInputLayout tilYoutubeUrl = (TextInputLayout) this.fragment.findCachedViewById(ViewIds.tilYoutubeUrl);
            // linkText is still empty at this point, so this clears the helper text.
            tilYoutubeUrl.setHelperText(linkText);
            this.fragment.clearPreview();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
