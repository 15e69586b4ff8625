/*
 * Sends the comment field's text when the send button is clicked. The text goes to the post
 * presenter, and then the field is cleared, the keyboard is hidden, focus is removed and the
 * comment action container is hidden. An empty field makes the click do nothing.
 */
package app.navigation.post;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.post.PostPresenter;
import com.valravel.motority.presentation.presenters.post.PostCommentKt;
import com.valravel.motority.ui.fragment.post.PostFragment;

import app.ui.ids.ViewIds;

/**
 * Send post comment click listener.
 */
public final class PostSendCommentClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    @Override
    public final void onClick(View view) {
        EditText commentField = (EditText) this.fragment.findCachedView(ViewIds.etComment);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commentField, "etComment");
        String commentBody = commentField.getText().toString();
        // Only a length of zero is rejected; text made only of spaces is still sent as it is.
        if (commentBody.length() != 0) {
            PostPresenter presenter = this.fragment.getPresenter();
            // A missing presenter ends the click with an exception before anything is sent or
            // cleared.
            if (presenter == null) {
                throw null;
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentBody, "commentBody");
            PostCommentKt.postComment(presenter, commentBody);
            ((EditText) this.fragment.findCachedView(ViewIds.etComment)).setText((CharSequence) "");
            app.util.ViewUtils.hideKeyboard(this.fragment.getActivity());
            ((EditText) this.fragment.findCachedView(ViewIds.etComment)).clearFocus();
            ConstraintLayout container = (ConstraintLayout) this.fragment.findCachedView(ViewIds.commentActionContainer);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(container, "commentActionContainer");
            app.util.ViewUtils.hide(container);
        }

    }

    public PostSendCommentClickListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
