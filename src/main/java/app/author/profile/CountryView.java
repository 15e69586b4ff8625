/*
 * Binds ItemListView to Country without extra methods; CountryPresenter implements it.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import com.valravel.domain.model.users.Country;

public interface CountryView extends ItemListView<Country> {
}
