/*
 * Adds email password sending and loading to NavigableErrorView.
 */
package app.auth.registration;

import app.base.view.NavigableErrorView;

public interface PasswordRecoveryView extends NavigableErrorView
{

	void sendPasswordOnEmail();
	void showLoading();
}
