/*
 * Declares a PlaceholderRepository implementation whose constructor accepts a FansApiService and
 * keeps no state.
 */
package app.repository.fans;

import com.valravel.data.api.FansApiService;

import data.placeholder.PlaceholderRepository;

public final class FansDataSource implements PlaceholderRepository {

    public FansDataSource(FansApiService api) {
    }
}
