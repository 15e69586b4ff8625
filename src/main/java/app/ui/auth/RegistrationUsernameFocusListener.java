/*
 * Marks the registration username as edited when the username field gains focus while it already
 * holds text, by setting the fragment's usernameEdited flag to true. Losing focus, or gaining it
 * on an empty field, leaves the flag unchanged. RegistrationUsernameTextWatcher is what resets it
 * to false.
 */
package app.ui.auth;

import android.view.View;

import app.ui.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.ui.fragment.auth.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationUsernameFocusListener implements View.OnFocusChangeListener {

    public final RegistrationFragment fragment;

    public RegistrationUsernameFocusListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputEditText usernameInput;
        CharSequence charSequence;
        boolean empty;
        // The view argument is ignored, and the text is read again from the cached etUsername
        // view.
        if (hasFocus) {
            usernameInput = (TextInputEditText) this.fragment.findCachedView(ViewIds.etUsername);
            Intrinsics.checkNotNullExpressionValue(usernameInput, "etUsername");
            charSequence = usernameInput.getText();
            if (charSequence == null || charSequence.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (!empty) {
                this.fragment.usernameEdited = true;
            }
        }
    }
}
