/*
 * Adds loading and main-screen navigation to NavigableErrorView.
 */
package app.auth.registration;

import app.base.view.NavigableErrorView;

public interface RegistrationRouterView extends NavigableErrorView
{

	void showLoading();
	void navigateToMainScreen();
}
