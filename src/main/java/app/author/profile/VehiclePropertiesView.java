/*
 * Binds ItemListView to VehicleProperty items and adds no methods of its own.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import com.valravel.domain.model.handbook.VehicleProperty;

public interface VehiclePropertiesView extends ItemListView<VehicleProperty> {
}
