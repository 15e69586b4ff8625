/*
 * Binds ItemListView to HandbookGeneration and adds nothing; RegionPresenter implements it.
 */
package app.author.profile;

import app.logbook.edit.list.ItemListView;
import app.handbook.HandbookGeneration;

public interface RegionView extends ItemListView<HandbookGeneration> {
}
