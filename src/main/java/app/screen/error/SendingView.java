/*
 * Extends NavigableErrorView with calls that show and hide a sending dialog and report message and
 * email errors.
 */
package app.screen.error;

import app.base.view.NavigableErrorView;

public interface SendingView extends NavigableErrorView {

    void showSendingDialog();

    void showMessageError(String error);

    void showEmailError(String error);

    void hideSendingDialog();
}
