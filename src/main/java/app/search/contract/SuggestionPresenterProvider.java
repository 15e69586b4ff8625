/*
 * Describes how a SuggestionFragment gets its presenter: a() returns a list holding one
 * SuggestionPresenterField, whose b creates a fresh SuggestionPresenter and whose two-argument a
 * stores a given presenter in the fragment's presenter field.
 */
package app.search.contract;

import com.valravel.motority.presentation.presenters.suggestion.SuggestionPresenter;
import com.valravel.motority.ui.fragment.suggestion.SuggestionFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class SuggestionPresenterProvider extends j<SuggestionFragment> {
    public class SuggestionPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((SuggestionFragment)o).presenter = (SuggestionPresenter)presenter;
        }

        @Override
        public g b(Object suggestion) {
            SuggestionFragment reference = (SuggestionFragment)suggestion;
            // The fragment's state is not read, so every call yields a new, independent presenter.
            return new SuggestionPresenter();
        }

        public SuggestionPresenterField() {
            // The name "presenter" passed here matches the fragment field that the two-argument a
            // writes.
            super("presenter", null, SuggestionPresenter.class);
        }
    }

    @Override
    public List<r.d.a.n.a<SuggestionFragment>> a() {
        ArrayList<r.d.a.n.a<SuggestionFragment>> fields = new ArrayList<>(1);
        fields.add(new SuggestionPresenterField());
        return fields;
    }
}
