/*
 * Watches the comment text and switches the send button icon between the active and inactive
 * drawables as the text becomes non-empty or empty. Only onTextChanged does any work; the other
 * two callbacks are empty.
 */
package app.navigation.post;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import com.valravel.motority.R;
import com.valravel.motority.ui.fragment.post.PostFragment;

import app.ui.ids.ViewIds;

public final class PostCommentTextWatcher extends Object implements TextWatcher {
    public final PostFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        boolean hasText;
        // A null sequence counts as empty, so the inactive icon shows; a single character is
        // enough to switch to the active one.
        if (charSequence != null && charSequence.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        ((ImageButton) this.fragment.findCachedView(ViewIds.ibSendComment)).setImageResource(hasText ? R.drawable.ic_send_comment_active : R.drawable.ic_send_comment_inactive);
    }

    public PostCommentTextWatcher(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
