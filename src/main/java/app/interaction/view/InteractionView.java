/*
 * Declares the interactions view contract, adding an empty-container display and a list update to
 * the LoadingView calls it inherits.
 */
package app.interaction.view;

import com.valravel.motority.presentation.view.interaction.InteractionViewType;

import java.util.List;

import app.base.view.LoadingView;
import app.interaction2.Interaction;

public interface InteractionView extends LoadingView {

    void showEmptyContainer(InteractionViewType type);

    void updateInteractions(List<Interaction> interactions);

}
