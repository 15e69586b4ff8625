/*
 * Declares error-screen view calls: showLoading plus navigation and error display redeclared from
 * NavigableErrorView.
 */
package app.screen.error;

import app.base.view.NavigableErrorView;

public interface ErrorView extends NavigableErrorView {

    void showLoading();

    @Override
    void navigateUp();

    @Override
    void showError(String error);

    @Override
    void navigateToLogin();
}
