/*
 * Wires a SuggestionTagsPresenter into SuggestionTagsFragment: a() returns a one-element list with
 * SuggestionTagsPresenterField, whose b builds a new presenter and whose two-argument a casts its
 * second argument to SuggestionTagsPresenter and stores it in suggestedPresenter.
 */
package app.tagposts;

import com.valravel.motority.presentation.presenters.tags.SuggestionTagsPresenter;
import com.valravel.motority.ui.fragment.tags.SuggestionTagsFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class SuggestionTagsPresenterProvider extends j<SuggestionTagsFragment> {
    @Override
    public List<r.d.a.n.a<SuggestionTagsFragment>> a() {
        ArrayList<r.d.a.n.a<SuggestionTagsFragment>> fields = new ArrayList<>(1);
        fields.add(new SuggestionTagsPresenterField());
        return fields;
    }

    public class SuggestionTagsPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((SuggestionTagsFragment) o).suggestedPresenter = (SuggestionTagsPresenter) presenter;
        }

        @Override
        public g b(Object suggested) {
            SuggestionTagsFragment reference = (SuggestionTagsFragment) suggested;
            // Each call returns a fresh presenter; the fragment is not read.
            return new SuggestionTagsPresenter();
        }

        public SuggestionTagsPresenterField() {
            // "suggestedPresenter" here is the same field name that the two-argument a assigns.
            super("suggestedPresenter", null, SuggestionTagsPresenter.class);
        }
    }
}
