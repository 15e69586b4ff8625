/*
 * Handles the two buttons of a FeedbackPopupFragment. Kind 0 sends the typed feedback through the
 * fragment's presenter, and kind 1 dismisses the popup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;

import app.ui.ids.ViewIds;
import app.screen.error.ErrorView;
import app.feedback.FeedbackPopupFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.presentation.presenters.feedback.FeedbackPopupPresenter;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((FeedbackPopupFragment) owner).dismiss();
            return;
        }
        FeedbackPopupFragment fragment = (FeedbackPopupFragment) owner;
        FeedbackPopupPresenter presenter = fragment.feedbackPresenter;
        // An unset presenter throws UninitializedPropertyAccessException before the input field is
        // read.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        TextInputEditText feedbackInput = (TextInputEditText) fragment.findCachedView(ViewIds.etFeedback);
        Intrinsics.checkNotNullExpressionValue(feedbackInput, "etFeedback");
        Editable text = feedbackInput.getText();
        String message;
        // A null Editable, or a null result from toString, falls back to the empty string, so
        // sending still goes ahead.
        if (text == null || (message = text.toString()) == null) {
            message = "";
        }
        // The message is checked non-null. The presenter's view, cast to ErrorView, then shows
        // loading before sendFeedback runs, and the popup stays open on this path.
        Intrinsics.checkNotNullParameter(message, "message");
        ((ErrorView) presenter.getView()).showLoading();
        presenter.sendFeedback(message);
    }

    public FeedbackSendClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
