/*
 * Maps one page of countries from the server into a CountryList. Each CountryResponse becomes a
 * Country, and its optional picture is rebuilt as a Media. The page numbers, total and count are
 * copied onto the result, and item order is kept.
 */
package app.mapper.users;

import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.data.model.response.users.CountriesListResponse;
import com.valravel.data.model.response.users.CountryResponse;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.model.users.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.country.list.CountryList;

/**
 * Converts server [CountriesListResponse] to [CountryList].
 *
 * @see CountryList
 */
public final class CountriesListMapper {

    public static final CountriesListMapper INSTANCE = new CountriesListMapper();

    /**
     * Converts server [CountriesListResponse] to [CountryList].
     *
     * @see CountryList
     */
    public CountryList toCountries(CountriesListResponse source) {
        List<Country> domainCountries = new ArrayList<>();
        // Items are mapped in server order; an empty items list yields an empty CountryList with
        // the paging fields still set.
        for (CountryResponse dataCountry : source.items) {
            Media media = null;
            MediaResponse picture = dataCountry.picture;
            if (picture != null) {
                MediaType mediaType = MediaType.UNKNOWN;
                if (picture.type != null) {
                    try {
                        // The type string is upper-cased with Locale.US so matching against enum
                        // constant names does not depend on the device locale; for example
                        // "unknown" becomes "UNKNOWN" and resolves to MediaType.UNKNOWN.
                        mediaType = MediaType.valueOf(picture.type.toUpperCase(Locale.US));
                    } catch (IllegalArgumentException e) {
                        // unrecognized types stay UNKNOWN
                    }
                }
                // A missing size is stored as 0; a country with no picture gets null media
                // instead.
                media = new Media(
                    picture.id,
                    picture.mimeType,
                    mediaType,
                    picture.link,
                    picture.width,
                    picture.height,
                    picture.thumbnailBig,
                    picture.thumbnailMedium,
                    picture.thumbnailSmall,
                    picture.size != null ? picture.size : 0L
                );
            }
            domainCountries.add((new Country(
                dataCountry.id,
                dataCountry.title,
                dataCountry.code,
                media
            )));
        }
        return new CountryList(
            domainCountries,
            source.getCurrentPage(),
            source.getLastPage(),
            source.total,
            source.count
        );
    }
}
