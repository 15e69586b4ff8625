/*
 * Lists the channels tied to the user on a settings screen, either owned or assigned ones, as
 * chosen by the channelsType navigation argument. onCreate passes that group to the injected
 * presenter, which the base class gets through getPresenter. After each batch, updatePosters shows
 * or hides an empty-list hint with text matching the group. View lookups go through a per-fragment
 * cache that onDestroyView empties, so cached views never outlast their hierarchy.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor as navigateWithAnalytics
import com.valravel.motority.ui.utils.show
import app.ui.ids.ViewIds
import app.feed.channel.AuthorItem
import app.feed.channel.ChannelSettingsItem
import ui.channel.navigation.SettingsChannelsFragmentArgs
import app.channels.view.PostersView
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.channels.SettingsChannelsPresenter
import javax.inject.Inject
import kotlin.reflect.KClass

class SettingsChannelsFragment : BasePostersFragment() {

    /**
     * Values of the channelsType argument; both the screen name and the empty hint switch on them,
     * so a new value must be handled in each when.
     */
    enum class ChannelsGroup  {
        OWNER, ASSIGN
    }

    @Inject
    lateinit var _presenter: SettingsChannelsPresenter

    /**
     * Read lazily from the fragment arguments; its first use is in onCreate.
     */
    private val args: SettingsChannelsFragmentArgs by navArgs()

    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)
        // The hint needs both an empty incoming batch and contentItems.itemCount at zero; in every other
        // case it is hidden again.
        if (posters.isEmpty() && contentItems.itemCount == 0) {
            val text = getText(
                when (args.channelsType) {
                    ChannelsGroup.OWNER -> R.string.hint_empty_created_pages_list
                    ChannelsGroup.ASSIGN -> R.string.hint_empty_assigned_pages_list
                }
            )
            (findCachedView(ViewIds.tvEmptyChannelsList) as TextView).text = text
            (findCachedView(ViewIds.tvEmptyChannelsList) as TextView).show()
        } else {
            (findCachedView(ViewIds.tvEmptyChannelsList) as TextView).hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings_channels, container, false)
    }

    override fun getScreenName(): String {
        return when (args.channelsType) {
            ChannelsGroup.OWNER -> "My Pages"
            ChannelsGroup.ASSIGN -> "Assigned Pages"
        }

    }

    override fun getPresenter(): BasePostersPresenter<PostersView> {
        return _presenter
    }

    override fun onItemClicked(item: AuthorItem) {
        findNavController().navigateWithAnalytics(item.author, ::sendNavigationAnalytics)
    }

    // Navigation callback; this screen reports nothing.
    fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    /**
     * Sets the presenter group once per fragment instance, so it is already in place before
     * onViewCreated runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val channelsType = args.channelsType
        _presenter.group = channelsType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh runs only when contentItems already holds items; with an empty list nothing is
        // requested here.
        if (contentItems.itemCount != 0) {
            _presenter.refresh()
        }
    }

    /**
     * Keyed by view id and holding only views of the current hierarchy.
     */
    private val viewCache: HashMap<Int, View> = HashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun isPaginationEnabled() = true

    /**
     * On a miss, the inner return null exits the whole method when there is no view or no matching
     * id, so nothing is cached and the next call searches again.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroyView() {
        // The cache is cleared after the base teardown so that no detached views stay referenced.
        super<BasePostersFragment>.onDestroyView()
        clearViewCache()
    }

    /**
     * Each row gets showItemMenu as its menu callback.
     */
    override fun getPostItem(poster: Author) = ChannelSettingsItem(poster, ::showItemMenu)

    private fun showItemMenu(author: Author) = Toast.makeText(requireContext(), "showItemMenu", Toast.LENGTH_SHORT).show()
}
