/*
 * Binds ItemListView to City without adding any methods; CityPresenter implements it.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import com.valravel.domain.model.common.City;

public interface CityView extends ItemListView<City> {
}
