/*
 * Handles clicks on an AuthFragment screen, choosing the behaviour by the action code. Code 0
 * navigates to the password recovery destination with an empty bundle. Code 1 validates the
 * entered credentials and, if they pass, reads the email and password from the fragment's cached
 * text fields, shows the loading state on the presenter's view and starts sign-in. Both codes
 * expect the AuthFragment itself as the target.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.auth.AuthPresenter;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.ui.fragment.auth.AuthFragment;

import app.util.ViewUtils;
import app.ui.ids.ViewIds;
import app.auth.registration.RegistrationRouterView;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public AuthListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                NavHostFragment.findNavController((AuthFragment) target).navigate(R.id.action_authFragment_to_recoveryPasswordFragment, new Bundle(), null);
                return;
            }
            case 1: {
                // The keyboard is hidden after this block whether or not validation passed, so a
                // failed check still dismisses it.
                if (AuthFragment.Companion.validateCredentials(((AuthFragment) target))) {
                    AuthPresenter presenter = ((AuthFragment) target).presenter;
                    // presenter is a late-initialised property, so a click before it is set throws
                    // instead of quietly skipping sign-in.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }

                    TextInputEditText etEmail = (TextInputEditText) ((AuthFragment) target).findCachedView(ViewIds.etEmail);
                    Intrinsics.checkNotNullExpressionValue(etEmail, "etEmail");
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // failing, so an empty field never throws here.
                    String email = String.valueOf(etEmail.getText());

                    TextInputEditText etPassword = (TextInputEditText) ((AuthFragment) target).findCachedView(ViewIds.etPassword);
                    Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
                    String password = String.valueOf(etPassword.getText());

                    Intrinsics.checkNotNullParameter(email, "email");
                    Intrinsics.checkNotNullParameter(password, "password");

                    ((RegistrationRouterView) presenter.getView()).showLoading();
                    // Loading is shown first, so the busy state is on screen before signIn starts
                    // the request.
                    presenter.signIn(email, password);
                }

                ViewUtils.hideKeyboard(((AuthFragment) target).getActivity());
                return;
            }

            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
