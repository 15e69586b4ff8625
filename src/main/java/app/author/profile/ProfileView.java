/*
 * Adds updateOwner, which takes logbook details and an author, to the post-detail ProfileView it
 * extends.
 */
package app.author.profile;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.LogbookDetails;

public interface ProfileView extends app.post.detail.ProfileView {
    void updateOwner(LogbookDetails detailsState, Author authorState);
}
