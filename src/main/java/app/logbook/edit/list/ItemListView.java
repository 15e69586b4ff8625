/*
 * Declares a loading view that takes a list of T or of any subtype.
 */
package app.logbook.edit.list;

import java.util.List;

import app.base.view.LoadingView;

public interface ItemListView<T> extends LoadingView {

    void setItems(List<? extends T> items);
}
