/*
 * Binds SelectModelPresenterBase to HandbookModelsView without adding any members.
 */
package r.a.a.e.b.handbook;

import app.author.profile.HandbookModelsView;

import com.valravel.motority.presentation.presenters.logbook.SelectModelPresenterBase;

public class ModelSelectPresenter extends SelectModelPresenterBase<HandbookModelsView> {
}
