/*
 * Lists the calls a logbook edit screen accepts on top of NavigableErrorView. The error and
 * navigation calls that LogbookEditPresenter overrides but this interface does not declare come
 * from that supertype.
 */
package app.author.profile;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.domain.model.users.Country;
import com.valravel.motority.model.logbook.VehicleDetailsModel;

import app.base.view.NavigableErrorView;

public interface LogbookEditView extends NavigableErrorView {

    void showSelectMakeDialog(VehicleType vehicleType);

    void onLogbookUpdated(String logbookId);

    void showLoading();

    void updateFields(VehicleDetailsModel details);

    void hideLoading();

    void showLoadingDialog();

    void showSelectCityDialog(Country country);

    void invalidateOptionMenu();

    void hideLoadingDialog();

    void navigateToEditLogbook(VehicleDetailsModel details);

    void showSelectModelDialog(HandbookMake make, VehicleType vehicleType);
}
