/*
 * Callbacks an author header raises: the rating popup was shown, or a follower list should open.
 */
package app.author.ui;

public interface AuthorActionListener {
    void onRatingShown();

    void openFollowers(String slug);

    void openFollowing(String slug);
}
