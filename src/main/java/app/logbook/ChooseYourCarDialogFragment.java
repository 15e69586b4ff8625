/*
 * Dialog fragment in which the user picks a vehicle make and model held by a HandbookPresenter.
 * Views are found through an id cache that is built on first use and emptied when the view is
 * destroyed. onViewCreated wires the make, model, submit and dismiss views to
 * ChooseYourCarClickListener with indices 0 to 3, then calls updateViewsStates. updateViewsStates
 * copies the presenter's handbookMake and handbookModel names into the views and enables submit
 * only when both are chosen. Showing the loading view makes the dialog non-cancelable and hiding
 * it restores cancel; network and unknown errors show a toast.
 */
package app.logbook;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.R;
import com.valravel.motority.ui.activity.MainActivity;
import com.valravel.motority.ui.views.SelectableOptionView;

import java.util.HashMap;

import app.author.profile.LoadingView;
import r.a.a.e.b.handbook.HandbookPresenter;
import app.ui.base.BaseViewFragment;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ChooseYourCarClickListener;

public final class ChooseYourCarDialogFragment extends BaseViewFragment implements LoadingView {
  /**
   * Every read in this class goes through an uninitialized-property check, so it must be bound
   * before onViewCreated runs.
   */
  public HandbookPresenter presenter;

  /**
   * Maps view ids, boxed as Integer, to found views; created on the first lookup and emptied by
   * clearViewReferences.
   */
  public HashMap viewCache;

  public final HandbookPresenter getPresenter() {
    HandbookPresenter handbookPresenter = this.presenter;
    if (handbookPresenter != null)
      return handbookPresenter; 
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  /**
   * Returns the cached view for an id, or else searches the root view and caches the result. It
   * returns null without caching while there is no root view. A null search result is stored too,
   * and because get then returns null, later calls for that id search again.
   */
  public View findCachedViewById(int id)
  {
    if (this.viewCache == null)
      this.viewCache = new HashMap();

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null)
        return null;

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void navigateUp()
  {
    // Closing the dialog serves as navigating up.
    dismiss();
  }

  @Override
  public void clearViewReferences()
  {
    HashMap cache = this.viewCache;
    if (cache != null)
      cache.clear();
  }

  @Override
  public int getTheme() {
    return R.style.MotorityBottomSheetRoundingTheme;
  }

  @Override
  public void hideLoading() {
    // Unlike showLoading, this hides the container and lets the user cancel the dialog again.
    FrameLayout localFrameLayout = (FrameLayout)findCachedViewById(ViewIds.loadingContainer);
    Intrinsics.checkNotNullExpressionValue(localFrameLayout, "loadingContainer");
    ViewUtils.hide(localFrameLayout);
    Dialog dialog = getDialog();
    if (dialog != null)
      dialog.setCancelable(true); 
  }

  @Override
  public void navigateToLogin() {
    androidx.fragment.app.FragmentActivity activity = getActivity();
    // Only a MainActivity host is asked to open login, but the dialog closes in every case.
    MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
    if (mainActivity != null)
      mainActivity.navigateToLogin(); 
    dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.dialog_choose_your_car, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache here stops it from handing back views of the destroyed layout; the next
    // lookups fill it again.
    clearViewReferences();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Each listener gets this fragment and an index: 0 for make, 1 for model, 2 for submit and 3
    // for dismiss.
    super.onViewCreated(view, savedInstanceState);
    ((SelectableOptionView)findCachedViewById(ViewIds.sovMake)).setOnClickListener(new ChooseYourCarClickListener(0, this));
    ((SelectableOptionView)findCachedViewById(ViewIds.sovModel)).setOnClickListener(new ChooseYourCarClickListener(1, this));
    ((Button)findCachedViewById(ViewIds.btnSubmit)).setOnClickListener(new ChooseYourCarClickListener(2, this));
    ((Button)findCachedViewById(ViewIds.btnDismiss)).setOnClickListener(new ChooseYourCarClickListener(3, this));
    // Runs right after wiring so that the views show the presenter's current choice when they
    // first appear.
    updateViewsStates();
  }

  @Override
  public void showError(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // The message is not displayed; an error only ends the loading state.
    hideLoading();
  }

  @Override
  public void showLoading() {
    FrameLayout localFrameLayout = (FrameLayout)findCachedViewById(ViewIds.loadingContainer);
    Intrinsics.checkNotNullExpressionValue(localFrameLayout, "loadingContainer");
    ViewUtils.setVisible(localFrameLayout, false, 0, 3);
    Dialog dialog = getDialog();
    if (dialog != null)
      dialog.setCancelable(false); 
  }

  @Override
  public void showNetworkError() {
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(getContext(), R.string.error_network_message, 0).show();
  }

  /**
   * A not-found result leaves the dialog unchanged.
   */
  @Override
  public void showNotFoundError() {
  }

  @Override
  public void showUnknownError() {
    Toast.makeText(getContext(), R.string.error_unknown_message, 0).show();
  }

  @Override
  public void updateViewsStates() {
    SelectableOptionView makeView = (SelectableOptionView)findCachedViewById(ViewIds.sovMake);
    HandbookPresenter makePresenter = this.presenter;
    if (makePresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // A make or model that has not been chosen is passed to its option view as a null value.
    HandbookMake make = makePresenter.handbookMake;
    makeView.setValue(make != null ? make.name : null);
    SelectableOptionView modelView = (SelectableOptionView)findCachedViewById(ViewIds.sovModel);
    HandbookPresenter modelPresenter = this.presenter;
    if (modelPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    HandbookModel model = modelPresenter.handbookModel;
    modelView.setValue(model != null ? model.name : null);
    HandbookPresenter errorPresenter = this.presenter;
    if (errorPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // A chosen make clears the error shown on the model field
    if (errorPresenter.handbookMake != null) {
      ((SelectableOptionView)findCachedViewById(ViewIds.sovModel)).setError(null);
    }
    Button button = (Button)findCachedViewById(ViewIds.btnSubmit);
    Intrinsics.checkNotNullExpressionValue(button, "btnSubmit");
    HandbookPresenter submitPresenter = this.presenter;
    if (submitPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // Example: a make chosen with the model still null leaves submit disabled, and setting both
    // enables it.
    button.setEnabled(submitPresenter.handbookMake != null && submitPresenter.handbookModel != null);
  }
}
