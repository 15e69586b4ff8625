/*
 * Handles the recovery button on RecoveryPasswordFragment. When the fragment's companion check
 * finds the email valid, it reads the email field, tells the view state to show loading and asks
 * the presenter to recover the password for that text. An invalid email makes the click do nothing
 * here.
 */
package app.ui.auth;

import android.view.View;

import app.ui.ids.ViewIds;
import app.auth.registration.PasswordRecoveryView;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.presentation.presenters.auth.RecoveryPasswordPresenter;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.ui.fragment.auth.RecoveryPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecoverPasswordClickListener implements View.OnClickListener {

    public final RecoveryPasswordFragment fragment;

    public RecoverPasswordClickListener(RecoveryPasswordFragment recoveryPasswordFragment) {
        this.fragment = recoveryPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        if (RecoveryPasswordFragment.Companion.isEmailValid(this.fragment)) {
            RecoveryPasswordFragment recoveryPasswordFragment = this.fragment;
            RecoveryPasswordPresenter recoveryPasswordPresenter = recoveryPasswordFragment.presenter;
            // If the presenter field was never filled, this ends in the Kotlin
            // uninitialized-property exception, so clicks must come after the presenter binding
            // has run.
            if (recoveryPasswordPresenter != null) {
                TextInputEditText emailInput = (TextInputEditText) recoveryPasswordFragment.findCachedView(ViewIds.etEmail);
                Intrinsics.checkNotNullExpressionValue(emailInput, "etEmail");
                // String.valueOf turns a null Editable into the four-letter text null rather than
                // throwing.
                String email = String.valueOf(emailInput.getText());
                Intrinsics.checkNotNullParameter(email, "email");
                ((PasswordRecoveryView) recoveryPasswordPresenter.getViewState()).showLoading();
                recoveryPasswordPresenter.recoverPassword(email);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
