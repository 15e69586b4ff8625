/*
 * Watches the registration username field for two separate effects. Any non-blank text clears an
 * error shown on the username layout, and a fully empty text resets the fragment's usernameEdited
 * flag to false. RegistrationUsernameFocusListener sets that flag to true, and this watcher clears
 * it whenever the field is emptied.
 */
package app.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.ui.fragment.auth.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class RegistrationUsernameTextWatcher implements TextWatcher {

    public final RegistrationFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public RegistrationUsernameTextWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean blank;
        boolean empty = false;
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            blank = true;
        } else {
            blank = false;
        }
        if (!blank) {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilUsername);
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilUsername");
            if (textInputLayout.getError() != null) {
                TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilUsername);
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "tilUsername");
                textInputLayout2.setError(null);
            }
        }
        // Blank and empty differ here. Three spaces are blank, so the error stays, but they are
        // not empty, so usernameEdited keeps its value. Only zero length resets the flag.
        if (charSequence == null || charSequence.length() == 0) {
            empty = true;
        }
        if (empty) {
            this.fragment.usernameEdited = false;
        }
    }
}
