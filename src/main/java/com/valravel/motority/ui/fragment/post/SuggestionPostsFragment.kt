/*
 * Shows a paginated post list filtered by a suggestion query. Query text arrives through
 * onSuggestionQuery, which stores it on the presenter and reloads only when it changes. After
 * posts are shown, an empty-search container appears if the adapter holds no items, and every
 * query call hides it again.
 */
package com.valravel.motority.ui.fragment.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import app.search.contract.SuggestionQueryListener
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.presentation.presenters.suggestion.SuggestionPostsPresenter
import app.base.view.PostListView
import app.posts.contract.PostsView
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment
import kotlinx.android.synthetic.main.fragment_suggestion_posts.*

class SuggestionPostsFragment : BasePostsFragment(), PostsView, SuggestionQueryListener {

    // Must be assigned before any presenter access, or Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var _presenter: SuggestionPostsPresenter

    override fun isAnalyticsEnabled(): Boolean = false
    override fun isPaginationEnabled() = true
    override fun supportsFollow(): Boolean = true
    // Unchecked cast hands the base class this presenter under its generic type.
    override val presenter: BasePostsPresenter<PostListView>
        get() = _presenter as BasePostsPresenter<PostListView>
    override fun getScreenName(): String? = "Explore Posts"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_suggestion_posts, container, false)
    }

    override fun onViewsReleased() {
        trackScreen()
    }

    override fun onSuggestionQuery(query: String?) {
        // An identical query, null included, skips the reload, so paging is not reset.
        if (_presenter.searchQuery != query) {
            // Set before reload so the request is made with the new query, not the previous one.
            _presenter.searchQuery = query
            // Reset paging and reload for the new query
            _presenter.reload()
        }

        // Runs even when the query is unchanged.
        containerEmptySearch.hide()
    }

    override fun showPosts(posts: List<Post>, page: Int?) {
        super.showPosts(posts, page)

        // Read after super.showPosts, so the count includes anything the base class just added.
        if (getAdapter().itemCount == 0) {
            containerEmptySearch.show()
        }
    }

}
