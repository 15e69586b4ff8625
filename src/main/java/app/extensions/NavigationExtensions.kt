package app.extensions

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.navigation.profile.ProfileFragmentArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.channels.ChannelFragment
import com.valravel.motority.ui.fragment.profile.ProfileFragment
import kotlin.reflect.KClass

/**
 * Opens the author's page: a user's profile, or the channel screen for channels and logbooks.
 * onNavigate is told which screen is opened.
 */
fun NavController.navigateToAuthor(author: Author, onNavigate: ((KClass<*>) -> Unit)? = null) {
    if (author.type == PosterType.USER) {
        onNavigate?.invoke(ProfileFragment::class)
        navigate(R.id.user_profile_fragment, ProfileFragmentArgs(author.slug, author.type).toBundle())
    } else {
        onNavigate?.invoke(ChannelFragment::class)
        navigate(R.id.ChannelFragment, bundleOf("slug" to author.slug))
    }
}
