/*
 * Clears the password error on AuthFragment as soon as the user types any non-blank text, without
 * checking the password's content. Only onTextChanged acts, and it never sets an error, so an
 * error set elsewhere is removed by the first non-blank change.
 */
package app.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.ui.fragment.auth.AuthFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PasswordTextWatcher implements TextWatcher {

    public final AuthFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public PasswordTextWatcher(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean blank;
        // Null, empty or whitespace-only text counts as blank, so typing only spaces keeps the
        // error, while typing a single letter clears it.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            blank = true;
        } else {
            blank = false;
        }
        if (!blank) {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilPassword);
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilPassword");
            // Reading getError first skips the setError call when no error is shown.
            if (textInputLayout.getError() != null) {
                TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findCachedView(ViewIds.tilPassword);
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "tilPassword");
                textInputLayout2.setError(null);
            }
        }
    }
}
