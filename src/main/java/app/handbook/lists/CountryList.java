/*
 * Paged list of countries; all paging behaviour comes from PagedList.
 */
package app.handbook.lists;

import com.valravel.domain.model.users.Country;

import app.handbook.paging.PagedList;

public final class CountryList extends PagedList<Country> {
}
