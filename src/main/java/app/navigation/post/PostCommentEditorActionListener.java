/*
 * Handles editor actions from the post screen's comment field: for action id 6 it hides the
 * keyboard and drops focus from the comment field, then reports the event as consumed.
 */
package app.navigation.post;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valravel.motority.ui.fragment.post.PostFragment;

import app.ui.ids.ViewIds;

public final class PostCommentEditorActionListener implements TextView.OnEditorActionListener {
    public final PostFragment fragment;

    public PostCommentEditorActionListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result;
        if (actionId == 6) {
            app.util.ViewUtils.hideKeyboard(this.fragment.getActivity());
            ((EditText) this.fragment.findCachedView(ViewIds.etComment)).clearFocus();
            result = true;
        } else {
            // Any other action id returns false, which leaves the action to the default editor
            // handling.
            result = false;
        }

        return result;
    }
}
