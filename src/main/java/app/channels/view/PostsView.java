/*
 * Channel posts view contract; adds nothing beyond the inherited ProfileView methods.
 */
package app.channels.view;

import app.post.detail.ProfileView;

public interface PostsView extends ProfileView {}
