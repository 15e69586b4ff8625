/*
 * Declares calls for showing image Uris, showing and hiding loading, and signalling that
 * verification was sent.
 */
package app.imagepicker.view;

import android.net.Uri;
import app.base.view.NavigableErrorView;

import java.util.List;

public interface ImagePickerView extends NavigableErrorView {
    void updateImages(List<? extends Uri> images);

    void showLoading();

    void showVerificationSent();

    void hideLoading();
}
