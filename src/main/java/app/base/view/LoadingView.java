/*
 * Extends the navigable error view with separate full-screen and pagination loading indicators.
 */
package app.base.view;

public interface LoadingView extends NavigableErrorView {
  void showLoading();

  void hideLoading();

  void hidePaginationLoading();

  void showPaginationLoading();
}
