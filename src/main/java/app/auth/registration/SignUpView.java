/*
 * Adds registration success, per-field error messages and loading to NavigableErrorView.
 */
package app.auth.registration;

import app.base.view.NavigableErrorView;

public interface SignUpView extends NavigableErrorView
{

	void showRegistrationSuccess();
	void showPasswordError(String error);
	void showLoading();
	void showEmailError(String error);
	void showUsernameError(String error);
}
