/*
 * Wires SettingsChannelsFragment to a SettingsChannelsPresenter through one binding, and a()
 * returns a one-element list holding that binding.
 */
package ui.channel.navigation;

import com.valravel.motority.presentation.presenters.channels.SettingsChannelsPresenter;
import com.valravel.motority.ui.fragment.channels.SettingsChannelsFragment;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

import java.util.ArrayList;
import java.util.List;

public class SettingsChannelsPresenterProvider extends j<SettingsChannelsFragment> {

    @Override
    public List<a<SettingsChannelsFragment>> a() {
        List<a<SettingsChannelsFragment>> result = new ArrayList<>(1);
        result.add(new SettingsChannelsPresenterBinding());
        return result;
    }

    //region Presenter binding
    public class SettingsChannelsPresenterBinding extends a {

        public SettingsChannelsPresenterBinding() {
            // The name handed to the superclass is "_presenter", with a leading underscore,
            // matching the field that a(target, presenter) assigns. The second argument is null.
            super("_presenter", null, SettingsChannelsPresenter.class);
        }

        /**
         * Casts the target to SettingsChannelsFragment and stores the presenter in _presenter. A
         * target of another type throws ClassCastException.
         */
        @Override
        public void a(Object target, g presenter) {
            ((SettingsChannelsFragment)target)._presenter = (SettingsChannelsPresenter) presenter;
        }

        /**
         * Creates a new SettingsChannelsPresenter on each call. The target is cast but not
         * otherwise read.
         */
        @Override
        public g b(Object target) {
            SettingsChannelsFragment fragment = (SettingsChannelsFragment) target;

            return new SettingsChannelsPresenter();
        }
    }
    //endregion
}
