/*
 * Binds ItemListView to HandbookModel items and adds no methods of its own.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import com.valravel.domain.model.handbook.HandbookModel;

public interface HandbookModelsView extends ItemListView<HandbookModel> {
}
