/*
 * Presenter over LoadingView that only carries the chosen HandbookMake and HandbookModel, both
 * null until assigned. It adds no methods to BasePresenter.
 */
package r.a.a.e.b.handbook;

import app.author.profile.LoadingView;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.presentation.presenters.base.BasePresenter;

public final class HandbookPresenter extends BasePresenter<LoadingView> {

    public HandbookMake handbookMake;
    public HandbookModel handbookModel;
}
