/*
 * Declares the author-list view contract, adding a subscription-status update to the inherited
 * PostersView calls.
 */
package app.author.list.view;

import app.channels.view.PostersView;

public interface AuthorListView extends PostersView {

    void updateSubscribeStatus(final boolean subscribed);
}
