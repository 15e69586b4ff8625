/*
 * Supplies a single binding for LogbookFragment. Its b method creates a new LogbookPresenter for a
 * fragment, and its a method stores a given presenter into the fragment's mPresenter field.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.LogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.LogbookFragment;

import java.util.ArrayList;
import java.util.List;

public class LogbookPresenterProvider extends r.d.a.j<LogbookFragment> {

    @Override
    public List<r.d.a.n.a<LogbookFragment>> a() {
        // The list is sized for the one binding it holds.
        List<r.d.a.n.a<LogbookFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LogbookPresenterBinding());
        return bindings;
    }

    public class LogbookPresenterBinding extends r.d.a.n.a {

        /**
         * Casts both arguments, so passing anything other than a LogbookFragment and a
         * LogbookPresenter throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void a(Object instance, r.d.a.g presenter) {
            ((LogbookFragment)instance).mPresenter = (LogbookPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object instance) {
            // The instance is cast but not otherwise used, and every call returns a fresh
            // presenter.
            LogbookFragment clazz = (LogbookFragment)instance;
            return new LogbookPresenter();
        }

        public LogbookPresenterBinding() {
            // Passes the field name mPresenter and the LogbookPresenter class up to the
            // superclass.
            super("mPresenter", null, LogbookPresenter.class);
        }
    }
}
