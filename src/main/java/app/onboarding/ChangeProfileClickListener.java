/*
 * Validates the onboarding profile form on click and, if it passes, starts the profile change.
 * First name, last name and username are checked in turn. A null or blank text puts the shared
 * error message on that field's layout and marks the form invalid; otherwise that layout's error
 * is cleared. Every field is checked even after one fails, so all empty fields show their errors
 * together. When all three pass, the texts are read again, the keyboard is hidden, the view shows
 * loading, and the presenter's changeProfile receives the three strings.
 */
package app.onboarding;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.onboarding.OnboardingChangeProfilePresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingChangeProfileFragment;

import app.author.list.view.ProfileEditView;
import app.ui.ids.ViewIds;
import kotlin.text.StringsKt;

public final class ChangeProfileClickListener implements
                                           View.OnClickListener {
  public final OnboardingChangeProfileFragment fragment;

  public ChangeProfileClickListener(OnboardingChangeProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    //Error message for empty fields
    String field_error = this.fragment.getString(R.string.vehicle_details_field_error_msg);
    // getString must return non-null; checkNotNullExpressionValue throws otherwise.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(field_error,
                                           "getString(R.string.vehic\u2026_details_field_error_msg)");

    //Check if fields are empty or not
    boolean fieldsValid = true;

    // Each view comes from the fragment's findCachedView, and the check below throws right away if
    // the lookup returns null.
    TextInputEditText etFirstName = (TextInputEditText) this.fragment.findCachedView(ViewIds.etFirstName);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etFirstName, "etFirstName");
    Editable firstNameText = etFirstName.getText();
    // isBlank treats whitespace-only text as empty, so a field holding "  " fails just like one
    // holding "".
    if (firstNameText == null || StringsKt.isBlank(firstNameText)) {
      TextInputLayout tilFirstName = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilFirstName);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilFirstName, "tilFirstName");
      tilFirstName.setError(field_error);
      fieldsValid = false;
    } else {
      ((TextInputLayout) this.fragment.findCachedView(ViewIds.tilFirstName)).setError(null);
    }

    TextInputEditText etLastName = (TextInputEditText) this.fragment.findCachedView(ViewIds.etLastName);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etLastName, "etLastName");
    Editable lastNameText = etLastName.getText();
    if (lastNameText == null || StringsKt.isBlank(lastNameText)) {
      TextInputLayout tilLastName = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilLastName);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilLastName, "tilLastName");
      tilLastName.setError(field_error);
      fieldsValid = false;
    } else {
      ((TextInputLayout) this.fragment.findCachedView(ViewIds.tilLastName)).setError(null);
    }

    TextInputEditText etUsername = (TextInputEditText) this.fragment.findCachedView(ViewIds.etUsername);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
    Editable usernameText = etUsername.getText();
    if (usernameText == null || StringsKt.isBlank(usernameText)) {
      TextInputLayout tilUsername = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilUsername);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilUsername, "tilUsername");
      tilUsername.setError(field_error);
      fieldsValid = false;
    } else {
      ((TextInputLayout) this.fragment.findCachedView(ViewIds.tilUsername)).setError(null);
    }

    // Each field's error is cleared as soon as that field passes. The profile change starts only
    // once all three fields pass.
    if(fieldsValid) {
      //Clear errors
      TextInputLayout tilFirstName = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilFirstName);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilFirstName, "tilFirstName");
      tilFirstName.setError(null);

      TextInputLayout tilLastName = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilLastName);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilLastName, "tilLastName");
      tilLastName.setError(null);

      TextInputLayout tilUsername = (TextInputLayout)this.fragment.findCachedView(ViewIds.tilUsername);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilUsername, "tilUsername");
      tilUsername.setError(null);

      //Check if fields are null
      TextInputEditText editText = (TextInputEditText)this.fragment.findCachedView(ViewIds.etFirstName);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "etFirstName");
      Editable firstName = editText.getText();
      if (firstName != null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstName, "etFirstName.text ?: return@setOnClickListener");
        editText = (TextInputEditText)this.fragment.findCachedView(ViewIds.etLastName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "etLastName");
        Editable lastName = editText.getText();
        if (lastName != null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastName, "etLastName.text ?: return@setOnClickListener");
          editText = (TextInputEditText)this.fragment.findCachedView(ViewIds.etUsername);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "etUsername");
          Editable username = editText.getText();
          if (username != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(username, "etUsername.text ?: return@setOnClickListener");

            // The keyboard is hidden before the loading state starts.
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            app.util.ViewUtils.hideKeyboard(activity);

            OnboardingChangeProfilePresenter presenter = this.fragment.presenter;
            // presenter is assigned from outside this class. If it was never assigned, the call
            // below throws UninitializedPropertyAccessException and no change is sent.
            if (presenter == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
              throw null;
            }

            //Change the profile in a coroutine started by the presenter
            String firstNameValue = firstName.toString();
            String lastNameValue = lastName.toString();
            String usernameValue = username.toString();
            // After these checks, the presenter's view is cast to ProfileEditView and put into its
            // loading state. Only then is changeProfile called, with first name, last name and
            // username in that order.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstNameValue, "firstName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastNameValue, "lastName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usernameValue, "userName");
            ((ProfileEditView) presenter.getView()).showLoading();
            presenter.changeProfile(firstNameValue, lastNameValue, usernameValue);
          }
        }
      }
    }
  }
}
