/*
 * Reacts to taps in the onboarding model list. When a model item is tapped, it tells the view to
 * show the sending state, then sends the chosen make and model as the current car through the
 * fragment's presenter. Taps on other item types are ignored.
 */
package app.onboarding;

import android.view.View;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.onboarding.OnboardingSelectModelPresenter;
import com.valravel.motority.presentation.presenters.onboarding.SendCurrentCarKt;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectModelFragment;

import app.author.list.view.HandbookSelectionView;
import app.handbook.items.HandbookModelItem;

/**
 * Models list item click listener.
 */
public final class SelectModelItemClickListener implements com.xwray.groupie.OnItemClickListener {
    public final OnboardingSelectModelFragment fragment;

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof HandbookModelItem) {
            OnboardingSelectModelPresenter selectModelPresenter = this.fragment.mSelectModelPresenter;
            // The field is set through the presenter provider's factory; while it is still null, a
            // tap throws an uninitialized property exception instead of sending.
            if (selectModelPresenter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSelectModelPresenter");
                throw null;
            }

            OnboardingSelectModelPresenter presenter = selectModelPresenter;
            // The make comes from the fragment's navigation arguments, so the same make is paired
            // with whichever model is tapped.
            HandbookMake make = this.fragment.getArgs().make;
            HandbookModel model = ((HandbookModelItem) item).model;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(make, "make");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            ((HandbookSelectionView) presenter.getView()).showSending();
            SendCurrentCarKt.sendCurrentCar(presenter, make, model);
        }

    }

    public SelectModelItemClickListener(OnboardingSelectModelFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
