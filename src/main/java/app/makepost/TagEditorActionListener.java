/*
 * Adds a typed tag when the keyboard's Done action fires in the tag field: the text is cut to the
 * post_max_tag_length resource, checked, and passed to MakePostAdditionalFragment.addTag.
 */
package app.makepost;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.navigation.NamePatterns.TagValidator;
import app.ui.ids.ViewIds;
import com.valravel.motority.R;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;

import kotlin.text.StringsKt;

public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final MakePostAdditionalFragment fragment;

    public TagEditorActionListener(MakePostAdditionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // Any other action returns false so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EditText etTag = (EditText) fragment.findCachedView(ViewIds.etTag);
            Editable editable = etTag.getText();
            if (editable != null) {
                // take keeps at most that many leading characters; for example, with a limit of 20
                // a 25-character entry becomes its first 20.
                CharSequence chars =
                        kotlin.text.StringsKt.take(editable,
                            fragment.getResources()
                                .getInteger(R.integer.post_max_tag_length));
                if (chars != null) {
                    String tag = chars.toString();
                    if (tag != null) {
                        // Rejects blank text, text failing TagValidator and text
                        // shorter than two characters.
                        if (!StringsKt.isBlank(tag) && TagValidator.INSTANCE.isValid(tag) && tag.length()
                            >= 2) {
                            MakePostAdditionalFragment.addTag(this.fragment, tag);
                        }

                        // True is returned for Done even when the tag is rejected, so the action
                        // is consumed either way and the field text is left as it is.
                        return true;
                    }
                }
            }
        }

        // Reached for actions other than Done, or when the field has no text object.
        return false;
    }
}
