/*
 * Adds form-error, preview, loading, dialog and creation calls to those inherited from
 * NavigableErrorView. The parameter names name and vehicle differ from those the presenter uses.
 */
package app.author.profile;

import com.valravel.motority.model.logbook.VehicleDetailsModel;

import app.base.view.NavigableErrorView;

public interface LogbookCreateView extends NavigableErrorView {
    void showNameError(String errorMessage);

    void showDescriptionError(String errorMessage);

    void updatePreviewName(VehicleDetailsModel name);

    void showLoading();

    void hideLoading();

    void showLogbook(VehicleDetailsModel vehicle);

    void onLogbookCreated(String id);

    void showLoadingDialog();

    void hideLoadingDialog();
}
