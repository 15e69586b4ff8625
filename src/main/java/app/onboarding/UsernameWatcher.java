package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.ui.fragment.onboarding.OnboardingChangeProfileFragment;

import app.ui.ids.ViewIds;

/**
 * Clears the username error once text is typed; emptying the field resets usernameEdited, so the
 * names fill the username again (as RegistrationUsernameTextWatcher does on registration).
 */
public final class UsernameWatcher implements TextWatcher {
  public final OnboardingChangeProfileFragment fragment;

  public UsernameWatcher(OnboardingChangeProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s != null && !kotlin.text.StringsKt.isBlank(s)) {
      TextInputLayout tilUsername = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilUsername);
      if (tilUsername.getError() != null) {
        tilUsername.setError(null);
      }
    }
    if (s == null || s.length() == 0) {
      this.fragment.usernameEdited = false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
