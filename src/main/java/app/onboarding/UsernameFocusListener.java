/*
 * Marks the onboarding profile form's username as edited when the field gains focus while it
 * already holds text. Losing focus, or gaining it with null or empty text, leaves usernameEdited
 * as it was, and nothing here ever sets it back to false.
 */
package app.onboarding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.ui.fragment.onboarding.OnboardingChangeProfileFragment;

import app.ui.ids.ViewIds;

public final class UsernameFocusListener implements
                                  View.OnFocusChangeListener {
  public final OnboardingChangeProfileFragment fragment;

  public UsernameFocusListener(OnboardingChangeProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View focusedView, boolean hasFocus) {
    boolean isEmpty;
    if (hasFocus) {
      TextInputEditText usernameEdit = (TextInputEditText) this.fragment.findCachedView(ViewIds.etUsername);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(usernameEdit, "etUsername");
      CharSequence usernameText = usernameEdit.getText();
      // Only length zero counts as empty here, so whitespace-only text such as a single space
      // still sets the flag. The submit check, by contrast, treats blank text as empty.
      if (usernameText == null || usernameText.length() == 0) {
        isEmpty = true;
      } else {
        isEmpty = false;
      }

      if (!isEmpty) {
        this.fragment.usernameEdited = true;
      }
    }

  }
}
