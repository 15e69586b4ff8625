/*
 * Wires SuggestionPostersFragment to a SuggestionChannelsPresenter through one binding, and a()
 * returns a one-element list holding that binding. The presenter class name differs from the
 * fragment's.
 */
package ui.channel.navigation;

import com.valravel.motority.presentation.presenters.channels.SuggestionChannelsPresenter;
import com.valravel.motority.ui.fragment.channels.SuggestionPostersFragment;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPostersPresenterProvider extends j<SuggestionPostersFragment> {

    @Override
    public List<a<SuggestionPostersFragment>> a() {
        List<a<SuggestionPostersFragment>> result = new ArrayList<>(1);
        result.add(new SuggestionPostersPresenterBinding());
        return result;
    }

    //region Presenter binding
    public class SuggestionPostersPresenterBinding extends a {

        public SuggestionPostersPresenterBinding() {
            // Uses the name "_presenter", matching the fragment field written in a(target,
            // presenter), with a null second argument and the SuggestionChannelsPresenter class.
            super("_presenter", null, SuggestionChannelsPresenter.class);
        }

        /**
         * Casts the target to SuggestionPostersFragment and stores the presenter in _presenter.
         * Any other target type throws ClassCastException.
         */
        @Override
        public void a(Object target, g presenter) {
            ((SuggestionPostersFragment)target)._presenter = (SuggestionChannelsPresenter) presenter;
        }

        /**
         * Returns a new SuggestionChannelsPresenter on every call. The target is cast but nothing
         * is read from it.
         */
        @Override
        public g b(Object target) {
            SuggestionPostersFragment fragment = (SuggestionPostersFragment) target;

            return new SuggestionChannelsPresenter();
        }
    }
    //endregion
}
