/*
 * Declares the account-screen calls made on a view, adding country, profile-update, loading,
 * pagination-loading and error callbacks to NavigableErrorView.
 */
package app.post.detail;

import com.valravel.domain.model.users.Country;

import java.util.List;

import app.base.view.NavigableErrorView;

public interface AccountView extends NavigableErrorView {

    void updateCountries(List<Country> countryList, final Country country);

    void profileUpdated(boolean updated);

    void showLoading();

    void hideLoading();

    void hidePaginationLoading();

    void showPaginationLoading();

    void onError(final Throwable error);
}
