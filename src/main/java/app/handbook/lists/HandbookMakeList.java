/*
 * Paged list of handbook makes; all paging behaviour comes from PagedList.
 */
package app.handbook.lists;

import com.valravel.domain.model.handbook.HandbookMake;

import app.handbook.paging.PagedList;

public final class HandbookMakeList extends PagedList<HandbookMake> {
}
