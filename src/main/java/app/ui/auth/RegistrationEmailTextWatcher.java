/*
 * Removes the email error on RegistrationFragment's email layout once the entered text matches the
 * platform email pattern. An error shown earlier therefore goes away as soon as the entry becomes
 * valid. Only onTextChanged does work, and only while an error is displayed. It never sets an
 * error.
 */
package app.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.ui.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.ui.fragment.auth.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationEmailTextWatcher implements TextWatcher {

    public final RegistrationFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public RegistrationEmailTextWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilEmail);
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilEmail");
            if (textInputLayout.getError() != null) {
                // Null text or text that still fails the pattern leaves the error in place, so a
                // partly typed address keeps its message until the complete entry matches.
                if (Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
                    TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilEmail);
                    Intrinsics.checkNotNullExpressionValue(textInputLayout2, "tilEmail");
                    textInputLayout2.setError(null);
                }
            }
        }
    }
}
