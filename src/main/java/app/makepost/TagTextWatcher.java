/*
 * Updates tag search as the tag field changes. After each edit the text is cut to the length
 * limit, trimmed, and sent to the presenter as a query if it differs from the query in its search
 * state. The cut but untrimmed text is also offered as a single exact-match suggestion when it
 * passes the same checks used when adding tags, and that suggestion is cleared otherwise.
 */
package app.makepost;

import android.text.Editable;
import android.text.TextWatcher;

import app.navigation.NamePatterns.TagValidator;
import app.tags.TagsState;
import app.ui.tags.TagItem;
import com.valravel.domain.model.tags.Tag;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;

import kotlin.text.StringsKt;

public final class TagTextWatcher implements TextWatcher {
    public final MakePostAdditionalFragment fragment;

    public TagTextWatcher(MakePostAdditionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Stays null when the editable is null, which leads to an empty query and a cleared
        // suggestion.
        String tag = null;
        if (editable != null) {
            CharSequence chars =
                    kotlin.text.StringsKt.take(editable,
                        this.fragment
                            .getResources()
                            .getInteger(R.integer.post_max_tag_length));
            if (chars != null) {
                tag = chars.toString();
            }
        }
        MakePostAdditionalPresenter presenter = this.fragment.getPresenter();
        String query;
        // Null text falls back to the empty query.
        if (tag == null || (query = StringsKt.trim((CharSequence) tag).toString()) == null) {
            query = "";
        }
        // only a changed query is searched again
        if (!kotlin.jvm.internal.Intrinsics.areEqual(query, presenter.getSearchState().query)) {
            TagsState tagsState = presenter.getSearchState();
            // The new query is written into the search state before the search call, so the
            // presenter already holds it when queryTextChanged runs.
            tagsState.query = query;
            presenter.queryTextChanged(query);
        }
        // These checks use the untrimmed text, so " ab" with a leading space counts as three
        // characters; whether it is shown then depends on TagValidator.
        boolean isTagButtonVisible = tag != null && tag.length() != 0
            && TagValidator.INSTANCE.isValid(tag) && tag.length() >= 2;
        if (isTagButtonVisible) {
            MakePostAdditionalFragment currentFragment = this.fragment;
            // The suggestion is a new Tag built from the typed text with id -1 and count 0, and
            // update replaces the adapter's contents with this one item.
            currentFragment.getExactMatchAdapter().update(java.util.Collections.singletonList(new TagItem(new Tag(-1, tag, 0))));
        } else {
            this.fragment.getExactMatchAdapter().clear();
        }
    }
}
