/*
 * Builds a channel author's details for a posts view by putting the given media in as the picture
 * of the profile's details.
 */
package author.presentation.channel

import app.author.AuthorProfile
import app.channels.view.PostsView
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.media.Media
import com.valravel.motority.presentation.presenters.profile.BaseAuthorPresenter

class ChannelAuthorPresenter
    : BaseAuthorPresenter<PostsView>() {

    override fun buildAuthorDetails(
        profile: AuthorProfile,
        media: Media?
    ): AuthorDetails {
        val details = profile.details
        // The profile's details must be ChannelDetails or the cast throws; a null media gives a
        // null picture.
        return (details as ChannelDetails).copy(picture = media)
    }
}
