/*
 * Shows a feedback dialog inflated from dialog_feedback, with a submit button, a "not now" button,
 * a text field and a progress bar. Clicks on both buttons go to FeedbackSendClickListener
 * instances told apart by a code of 0 or 1. As an ErrorView, showLoading disables the three input
 * controls and showError enables them again and shows a toast. Both of the navigation callbacks
 * close the dialog. View lookups go through findCachedView, whose id-keyed cache is emptied in
 * onDestroyView and clearViewReferences so views from a destroyed hierarchy are not handed out
 * again.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.feedback.FeedbackPopupPresenter;

import java.util.HashMap;

import app.screen.error.ErrorView;
import app.ui.base.BaseViewFragment;
import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import unnamed.FeedbackSendClickListener;

public final class FeedbackPopupFragment extends BaseViewFragment implements ErrorView {
    /**
     * Assigned from outside by the provider in FeedbackPopupPresenterBinder.
     */
    public FeedbackPopupPresenter feedbackPresenter;
    /**
     * Raw map from boxed view id to View; created lazily by findCachedView and emptied, never set
     * back to null, when views go away.
     */
    public HashMap viewCache;

    @Override
    public void navigateUp() {
        this.dismissPopup();
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view hierarchy is destroyed makes a recreated view be
        // looked up afresh rather than served stale.
        super.onDestroyView();
        if (this.viewCache != null) {
           viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Button btnSubmit = (Button) this.findCachedView(ViewIds.btnSubmit);
        // Code 0 goes to the submit listener and code 1 to the "not now" listener; both receive
        // this fragment.
        btnSubmit.setOnClickListener(new FeedbackSendClickListener(0, this));
        Button tvNotNow = (Button) this.findCachedView(ViewIds.tvNotNow);
        tvNotNow.setOnClickListener(new FeedbackSendClickListener(1, this));
    }

    @Override
    public void navigateToLogin() {
        this.dismissPopup();
    }

    @Override
    public void clearViewReferences() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null without caching when getView() is null, before the view exists or after it is
     * destroyed. A null from findViewById is stored, but get then returns null again, so a missing
     * id is looked up anew on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View cachedView = (View) cache.get(viewId);
        if (cachedView == null) {
            View view = getView();
            if (view == null) return null;

            cachedView = view.findViewById(viewId);
            cache.put(viewId, cachedView);
        }

        return cachedView;
    }

    public void dismissPopup() {
        this.dismiss();
    }

    @Override
    public void showLoading() {
        ProgressBar  pbLoading = (ProgressBar) this.findCachedView(ViewIds.pbLoading);
        // checkNotNullExpressionValue throws if the view cannot be found, for example when this is
        // called after the view is destroyed.
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        // Passes the progress bar to ViewUtils.setVisible with the arguments false, 0 and 3, then
        // disables submit, "not now" and the text field so input cannot change while loading.
        ViewUtils.setVisible(pbLoading, false, 0, 3);
        Button btnSubmit = (Button) this.findCachedView(ViewIds.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        btnSubmit.setEnabled(false);
        Button tvNotNow = (Button) this.findCachedView(ViewIds.tvNotNow);
        Intrinsics.checkNotNullExpressionValue(tvNotNow, "tvNotNow");
        tvNotNow.setEnabled(false);
        EditText etFeedback = (TextInputEditText) this.findCachedView(ViewIds.etFeedback);
        Intrinsics.checkNotNullExpressionValue(etFeedback, "etFeedback");
        etFeedback.setEnabled(false);
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ProgressBar  pbLoading = (ProgressBar) this.findCachedView(ViewIds.pbLoading);
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        // Undoes showLoading: hides the progress bar and enables the three controls again before
        // the message is shown.
        ViewUtils.hide(pbLoading);
        Button btnSubmit = (Button) this.findCachedView(ViewIds.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        btnSubmit.setEnabled(true);
        Button tvNotNow = (Button) this.findCachedView(ViewIds.tvNotNow);
        Intrinsics.checkNotNullExpressionValue(tvNotNow, "tvNotNow");
        tvNotNow.setEnabled(true);
        EditText etFeedback = (TextInputEditText) this.findCachedView(ViewIds.etFeedback);
        Intrinsics.checkNotNullExpressionValue(etFeedback, "etFeedback");
        etFeedback.setEnabled(true);
        Toast toast;
        // An empty message falls back to the error_unknown_message string resource; any other
        // message is shown as given.
        if (message.length() == 0) {
            toast = Toast.makeText(this.getContext(), R.string.error_unknown_message, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    @Override
    public void showNotFoundError() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so FeedbackDialogStyle is in place before onCreateView builds the view.
        this.setStyle(0, R.style.FeedbackDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the returned view is added to the container by the caller,
        // not here.
        return inflater.inflate(R.layout.dialog_feedback, container, false);
    }

    @Override
    public void showUnknownError() {
    }
}
