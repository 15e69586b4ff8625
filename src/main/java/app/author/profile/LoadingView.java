/*
 * Adds three calls to those LoadingView inherits from NavigableErrorView.
 */
package app.author.profile;

import app.base.view.NavigableErrorView;

public interface LoadingView extends NavigableErrorView {
    void updateViewsStates();

    void showLoading();

    void hideLoading();
}
