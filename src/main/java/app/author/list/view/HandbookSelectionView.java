/*
 * Adds showSending and hideSending to the HandbookModelsView contract.
 */
package app.author.list.view;

import app.author.profile.HandbookModelsView;

public interface HandbookSelectionView extends HandbookModelsView {
    void showSending();

    void hideSending();
}
