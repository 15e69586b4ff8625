package app.core.domain.data.handbook;

import com.valravel.domain.model.handbook.AuthorMakeTarget;
import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.domain.model.users.Country;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.city.CitiesPage;
import app.country.list.CountryList;
import app.handbook.HandbookMakePage;
import app.handbook.HandbookModelPage;
import app.handbook.HandbookVehicleProps;

/**
 * Every method is a Kotlin suspend function, so the Object returned is either the result or the
 * coroutine suspension marker.
 */
public interface HandbookRepository {
    /**
     * The result type is CitiesPage, and getHandbookDetails completes with CountryList; rely on
     * these types, not on the method names.
     */
    Object getCountryRankings(Country country, int page, int pageSize, String query, Continuation<? super CitiesPage> continuation);

    Object getHandbookDetails(int page, int pageSize, String query, Continuation<? super CountryList> continuation);

    Object getHandbookItems(VehicleType vehicleType, HandbookMake handbookMake, int page, int pageSize, String query, Continuation<? super HandbookModelPage> continuation);

    Object getHandbookMakes(VehicleType vehicleType, int page, int pageSize, String query, Continuation<? super HandbookMakePage> continuation);

    Object getHandbookSummary(Continuation<? super HandbookVehicleProps> continuation);

    Object getMakeCategories(AuthorMakeTarget authorMakeTarget, Continuation<? super List<HandbookCategory>> continuation);
}
