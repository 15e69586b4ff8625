/*
 * Serves the tags page of the search screen: it lists tags in a vertical RecyclerView with
 * dividers and opens a tag's posts when one is clicked. The host calls onSuggestionQuery with each
 * query. A changed query clears the presenter's cached tags and selector, stores the query and
 * reloads, and updateTags shows an empty-search container when the list ends up empty.
 * onViewsReleased records the screen view, and the screen name is a fixed title.
 * suggestedPresenter is lateinit, so it must be set before getPresenter or onSuggestionQuery runs.
 */
package com.valravel.motority.ui.fragment.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tagposts.TagPostsFragmentArgs
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import app.ui.ids.ViewIds
import com.valravel.motority.presentation.presenters.base.BaseTagsPresenter
import com.valravel.motority.presentation.presenters.tags.SuggestionTagsPresenter
import app.posts.view.state.TagListView
import com.valravel.motority.ui.fragment.base.tags.BaseTagsFragment
import app.search.contract.SuggestionQueryListener
import app.ui.tags.TagItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass
import com.xwray.groupie.Group
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hide

open class SuggestionTagsFragment : BaseTagsFragment(), SuggestionQueryListener {

    private val title: String = "Explore Tags"


    /**
     * The divider is added only when context is non-null. It uses default_divider when that
     * drawable resolves and otherwise keeps DividerItemDecoration's own drawable.
     */
    override fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvItems).layoutManager =
            LinearLayoutManager(context)


        context?.let {
            val decoration =
                DividerItemDecoration(it, LinearLayoutManager.VERTICAL)
            ContextCompat.getDrawable(it, R.drawable.default_divider)?.let { drawable ->
                decoration.setDrawable(
                    drawable
                )
            }
            requireView().findViewById<RecyclerView>(ViewIds.rvItems).addItemDecoration(decoration)
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvItems).adapter = adapter
        // Only TagItem clicks navigate. They build TagPostsFragmentArgs from the item's tag and
        // open the tagPostsFragment destination, and other item types are ignored.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<*>, view: View) {
                if (item is TagItem) {
                    handleNavigation(TagPostsFragment::class)
                    val arguments = TagPostsFragmentArgs(item.tag).toBundle()
                    findNavController()
                        .navigate(R.id.tagPostsFragment, arguments, null)
                }
            }
        })
    }


    lateinit var suggestedPresenter: SuggestionTagsPresenter


    override fun getPresenter(): BaseTagsPresenter<TagListView> {
        return suggestedPresenter
    }

    /**
     * Wrapping each tag as TagItem is what lets the click listener's TagItem check match.
     */
    override fun createTagItem(tag: Tag): Group {
        return TagItem(tag)
    }

    companion object {
        private fun SuggestionTagsFragment.handleNavigation(navigateTo: KClass<*>) {
        }
    }

    /**
     * The empty-search container is shown here when no content items remain after the base update.
     * It is hidden again only in onSuggestionQuery.
     */
    override fun updateTags(tags: List<Tag>) {
        super.updateTags(tags)
        if (contentItems.itemCount == 0)
            requireView().findViewById<View>(ViewIds.containerEmptySearch).show()
    }

    /**
     * The comparison treats null as equal to null. Sending "a" and then "a" again only hides the
     * container, while "a" followed by "b" clears the cache and loads again.
     */
    override fun onSuggestionQuery(query: String?) {
        suggestedPresenter.let { presenter ->
            if (presenter.query != query) {
                // A new query starts the tag list from scratch
                presenter.cache.tags.clear()
                presenter.cache.tagSelectorRef = null
                presenter.query = query
                presenter.loadTags()
            }
            requireView().findViewById<View>(ViewIds.containerEmptySearch).hide()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_suggestion_tags, container, false)
    }

    override fun getScreenName(): String = title

    override fun isAnalyticsEnabled(): Boolean = false

    override fun isPaginationEnabled() = true

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Called by the host when this page is selected and when the host resumes with this page
     * current.
     */
    override fun onViewsReleased() {
        trackScreen()
    }

}
