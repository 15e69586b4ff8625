/*
 * Supplies one binding for SelectPosterDialog that creates a new SelectPosterPresenter and writes
 * a given one into the dialog's presenter field.
 */
package app.ui.poster.select;

import com.valravel.motority.presentation.presenters.posters.SelectPosterPresenter;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class SelectPosterPresenterFactory
	extends j<SelectPosterDialog>
{
	/**
	 * A new one-element list is built on each call.
	 */
	@Override
	public List<r.d.a.n.a<SelectPosterDialog>> a() {
		List<r.d.a.n.a<SelectPosterDialog>> bindings = new ArrayList<>(1);
		bindings.add(new PresenterBinding());
		return bindings;
	}

	public class PresenterBinding
		extends r.d.a.n.a<SelectPosterDialog>
	{
		public PresenterBinding() {
			super("presenter", null, SelectPosterPresenter.class);
		}

		@Override
		public void a(SelectPosterDialog target, g value) {
			// The unchecked cast throws ClassCastException for any other presenter type.
			target.presenter = (SelectPosterPresenter)value;

		}

		@Override
		public g b(SelectPosterDialog target) {
			// Each call returns a new presenter; the dialog argument is not read.
			return new SelectPosterPresenter();
		}
	}
}
