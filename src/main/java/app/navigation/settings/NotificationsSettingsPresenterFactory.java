/*
 * Supplies NotificationsSettingsFragment with its presenter: a() returns a one-element list of the
 * binding below, which makes a new NotificationsSettingsPresenter in b() and stores a presenter
 * into the fragment's presenter field in a().
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.NotificationsSettingsPresenter;
import com.valravel.motority.ui.fragment.settings.NotificationsSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class NotificationsSettingsPresenterFactory extends r.d.a.j<NotificationsSettingsFragment> {

    @Override
    public List<r.d.a.n.a<NotificationsSettingsFragment>> a() {
        List<r.d.a.n.a<NotificationsSettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new NotificationsSettingsPresenterBinding());
        return bindings;
    }

    public class NotificationsSettingsPresenterBinding extends r.d.a.n.a<NotificationsSettingsFragment> {

        public NotificationsSettingsPresenterBinding() {
            // The field name given here is the one that a() assigns, and the class is the one that
            // b() instantiates.
            super("presenter", null, NotificationsSettingsPresenter.class);
        }

        @Override public void a(NotificationsSettingsFragment object, r.d.a.g presenter) {
            object.presenter = (NotificationsSettingsPresenter) presenter;
        }

        @Override public r.d.a.g b(NotificationsSettingsFragment target) {
            return new NotificationsSettingsPresenter();
        }
    }
}
