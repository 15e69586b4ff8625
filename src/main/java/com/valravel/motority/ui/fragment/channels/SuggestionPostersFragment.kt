/*
 * Shows suggested authors and pages for a search query that arrives through
 * SuggestionQueryListener. Each query goes to the injected presenter and hides the empty-search
 * container. updatePosters shows that container again once contentItems is empty. An auth error
 * sets suppressSearch, so the next load failure keeps the current lists instead of clearing them.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor as navigateWithAnalytics
import com.valravel.motority.ui.utils.show
import app.ui.ids.ViewIds
import app.feed.channel.AuthorItem
import app.channels.view.PostersView
import app.search.contract.SuggestionQueryListener
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.channels.SuggestionChannelsPresenter
import javax.inject.Inject
import kotlin.reflect.KClass

internal class SuggestionPostersFragment : BasePostersFragment(), SuggestionQueryListener {

    @Inject
    lateinit var _presenter: SuggestionChannelsPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_suggestion_posters, container, false)
    }

    override fun getScreenName(): String {
        // Returns the fixed title, which is set when the instance is built.
        return title
    }

    /**
     * Analytics is off here; the screen is still tracked from onViewsReleased.
     */
    override fun isAnalyticsEnabled(): Boolean = false

    override fun getPresenter(): BasePostersPresenter<PostersView> {
        return _presenter
    }

    override fun onItemClicked(item: AuthorItem) {
        findNavController().navigateWithAnalytics(item.author, ::sendNavigationAnalytics)
    }

    // Navigation callback; this screen reports nothing.
    fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    private val viewCache: HashMap<Int, View> = HashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun isPaginationEnabled() = true

    /**
     * Same lookup as the settings fragment: a miss with no view or no matching id returns null and
     * caches nothing.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * Set by onAuthError and read once by onLoadFailed.
     */
    private var suppressSearch = false

    override fun toggleFollow(poster: Author) {
        super.toggleFollow(poster)
    }

    override fun onDestroyView() {
        super<BasePostersFragment>.onDestroyView()
        clearViewCache()
    }

    private val title = "Explore Authors and Pages"

    override fun onViewsReleased() {
        trackScreen()
    }

    override fun onSuggestionQuery(query: String?) {
        _presenter.updateQuery(query)
        // The !! throws if the view is gone or lacks this id, because findCachedView returns null
        // then.
        findCachedView(ViewIds.containerEmptySearch)!!.hide()
    }

    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)

        if (contentItems.itemCount == 0) {
            findCachedView(ViewIds.containerEmptySearch)!!.show()
        }
    }

    override fun onLoadFailed() {
        // Normally a failure empties the content, loading and error lists together.
        if (!suppressSearch) {
            contentItems.clear()
            loadingItems.clear()
            errorItems.clear()
        } else {
            // The flag is reset here, so only the first failure after an auth error keeps the
            // lists.
            suppressSearch = false
        }
    }

    override fun onAuthError() {
        suppressSearch = true
    }

}
