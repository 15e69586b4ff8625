/*
 * Declares the shared MvpView contract for going back, returning to login and showing each kind of
 * error.
 */
package app.base.view;

import app.injection.MvpView;

public interface NavigableErrorView extends MvpView {

  void navigateUp();

  void showUnknownError();

  void showError(String error);

  void showNotFoundError();

  void navigateToLogin();

  void showNetworkError();
}
