/*
 * Declares one property, named presenter, for NotificationsWidget; the property both creates that
 * widget's NotificationsPresenter and writes it into the widget.
 */
package app.notifications;

import com.valravel.motority.presentation.presenters.widgets.NotificationsPresenter;
import com.valravel.motority.ui.views.NotificationsWidget;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class NotificationsWidgetBinding extends j<NotificationsWidget> {
    @Override public List<r.d.a.n.a<NotificationsWidget>> a() {
        // Capacity 1 matches the single property added below.
        List<r.d.a.n.a<NotificationsWidget>> properties = new ArrayList<>(1);
        properties.add(new PresenterProperty());
        return properties;
    }

    public class PresenterProperty extends r.d.a.n.a {
        /**
         * Both arguments are cast, so this accepts only a NotificationsWidget and a
         * NotificationsPresenter, and it stores the presenter directly in the widget's field.
         */
        @Override public void a(Object view, g presenter) {
            ((NotificationsWidget) view).presenter = (NotificationsPresenter) presenter;
        }

        @Override public g b(Object view) {
            NotificationsWidget target = (NotificationsWidget) view;
            // Returns a new presenter on every call; the view is cast but not otherwise used.
            return new NotificationsPresenter();
        }

        public PresenterProperty() {
            super("presenter", null, NotificationsPresenter.class);
        }
    }
}
