/*
 * Paged list of cities; all paging behaviour comes from PagedList.
 */
package app.handbook.lists;

import com.valravel.domain.model.common.City;

import app.handbook.paging.PagedList;

public final class CityList extends PagedList<City> {
}
