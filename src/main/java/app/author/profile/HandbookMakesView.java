/*
 * Binds ItemListView to HandbookMake items and adds no methods of its own.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import com.valravel.domain.model.handbook.HandbookMake;

public interface HandbookMakesView extends ItemListView<HandbookMake> {
}
