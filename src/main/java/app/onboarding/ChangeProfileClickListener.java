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
import kotlin.text.StringsKt__IndentKt;

/**
 * Save handler for the onboarding profile form. It validates first name, last name and username,
 * then starts the profile change.
 */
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
    k0.k.b.g.d(field_error,
                                           "getString(R.string.vehic\u2026_details_field_error_msg)");

    //Check if fields are empty or not
    boolean fieldsValid = true;

    // All three fields are checked without stopping early, so every failing field shows its error
    // in the same click.
    TextInputEditText etFirstName = (TextInputEditText) this.fragment._$_findCachedViewById(ViewIds.etFirstName);
    k0.k.b.g.d(etFirstName, "etFirstName");
    Editable firstNameText = etFirstName.getText();
    if (firstNameText == null || StringsKt__IndentKt.o(firstNameText)) {
      TextInputLayout tilFirstName = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilFirstName);
      k0.k.b.g.d(tilFirstName, "tilFirstName");
      tilFirstName.setError(field_error);
      fieldsValid = false;
    }

    TextInputEditText etLastName = (TextInputEditText) this.fragment._$_findCachedViewById(ViewIds.etLastName);
    k0.k.b.g.d(etLastName, "etLastName");
    Editable lastNameText = etLastName.getText();
    if (lastNameText == null || StringsKt__IndentKt.o(lastNameText)) {
      TextInputLayout tilLastName = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilLastName);
      k0.k.b.g.d(tilLastName, "tilLastName");
      tilLastName.setError(field_error);
      fieldsValid = false;
    }

    TextInputEditText etUsername = (TextInputEditText) this.fragment._$_findCachedViewById(ViewIds.etUsername);
    k0.k.b.g.d(etUsername, "etUsername");
    Editable usernameText = etUsername.getText();
    if (usernameText == null || StringsKt__IndentKt.o(usernameText)) {
      TextInputLayout tilUsername = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilUsername);
      k0.k.b.g.d(tilUsername, "tilUsername");
      tilUsername.setError(field_error);
      fieldsValid = false;
    }

    // Errors are cleared only once all three fields pass. While any field fails, errors set
    // earlier on the other fields stay visible.
    if(fieldsValid) {
      //Clear errors
      TextInputLayout tilFirstName = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilFirstName);
      k0.k.b.g.d(tilFirstName, "tilFirstName");
      tilFirstName.setError(null);

      TextInputLayout tilLastName = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilLastName);
      k0.k.b.g.d(tilLastName, "tilLastName");
      tilLastName.setError(null);

      TextInputLayout tilUsername = (TextInputLayout)this.fragment._$_findCachedViewById(ViewIds.tilUsername);
      k0.k.b.g.d(tilUsername, "tilUsername");
      tilUsername.setError(null);

      //Check if fields are null
      TextInputEditText editText = (TextInputEditText)this.fragment._$_findCachedViewById(ViewIds.etFirstName);
      k0.k.b.g.d(editText, "etFirstName");
      Editable firstName = editText.getText();
      // If a text is null at this point, the click ends silently, with no error and no loading
      // state.
      if (firstName != null) {
        k0.k.b.g.d(firstName, "etFirstName.text ?: return@setOnClickListener");
        editText = (TextInputEditText)this.fragment._$_findCachedViewById(ViewIds.etLastName);
        k0.k.b.g.d(editText, "etLastName");
        Editable lastName = editText.getText();
        if (lastName != null) {
          k0.k.b.g.d(lastName, "etLastName.text ?: return@setOnClickListener");
          editText = (TextInputEditText)this.fragment._$_findCachedViewById(ViewIds.etUsername);
          k0.k.b.g.d(editText, "etUsername");
          Editable username = editText.getText();
          if (username != null) {
            k0.k.b.g.d(username, "etUsername.text ?: return@setOnClickListener");

            g0.m.d.m activity = this.fragment.getActivity();
            r.j.a.e.d.q.e.r0(activity);

            // The presenter must have been injected by now; otherwise this throws before any
            // loading is shown.
            OnboardingChangeProfilePresenter presenter = this.fragment.presenter;
            if (presenter == null) {
              k0.k.b.g.m("presenter");
              throw null;
            }

            //Change the profile in a coroutine started by the presenter
            String firstNameValue = firstName.toString();
            // Each field is turned into a String before the coroutine is launched, so the request
            // receives String values rather than the live Editable fields.
            String lastNameValue = lastName.toString();
            String usernameValue = username.toString();
            k0.k.b.g.e(firstNameValue, "firstName");
            k0.k.b.g.e(lastNameValue, "lastName");
            k0.k.b.g.e(usernameValue, "userName");
            ((ProfileEditView) presenter.view).showLoading();
            // Loading is shown before the launch, so the view is already in its loading state when
            // the profile change starts.
            presenter.changeProfile(firstNameValue, lastNameValue, usernameValue);
          }
        }
      }
    }
  }
}
