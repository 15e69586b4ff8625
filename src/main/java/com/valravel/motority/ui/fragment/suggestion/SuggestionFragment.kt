/*
 * Builds a three-page search screen: a FloatingSearchView above a ViewPager of posters, posts and
 * tags pages, with a TabLayout linked to the pager. Each query from the search box, whether
 * submitted, picked from suggestions or sent by a menu action, is pushed to every live page
 * through the adapter's fragments map. That map is filled in instantiateItem and emptied in
 * destroyItem. Focusing the search box asks the presenter for recent suggestions, which return
 * through showSuggestions and are drawn with a time-ago label and a history icon. The adapter is
 * built in onCreate, before onViewCreated and onResume read it, and the pager and tab links made
 * in onViewCreated are undone in onDestroyView.
 */
package com.valravel.motority.ui.fragment.suggestion

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.material.tabs.TabLayout
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.motority.R
import app.ui.ids.ViewIds
import com.valravel.motority.presentation.presenters.suggestion.SuggestionPresenter
import app.posts.contract.SuggestionsView
import com.valravel.motority.ui.fragment.base.BaseTabFragment
import com.valravel.motority.ui.fragment.channels.SuggestionPostersFragment
import com.valravel.motority.ui.fragment.post.SuggestionPostsFragment
import com.valravel.motority.ui.fragment.tags.SuggestionTagsFragment
import app.ui.suggestions.SuggestionItem
import app.navigation.TimeAgoFormatter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.search.contract.SuggestionQueryListener
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import java.lang.ref.WeakReference

class SuggestionFragment : BaseTabFragment(), SuggestionsView {

    /**
     * Created once per fragment instance in onCreate, while onViewCreated attaches it to each
     * newly inflated pager.
     */
    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before any search, focus or suggestion-click listener fires.
     */
    lateinit var presenter: SuggestionPresenter


    /**
     * Drops suggestions whose date is null or blank, because the bind callback turns that date
     * into a time-ago label. It wraps the rest in SuggestionItem and replaces the search view's
     * list. For example, dates "x", "" and null leave one item shown.
     */
    override fun showSuggestions(suggestions: List<Suggestion>) {
        val searchView = requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
        val suggArr = suggestions.filter { suggestion ->
            !suggestion.date.isNullOrBlank()
        }.map(::SuggestionItem)
        searchView.swapSuggestions(suggArr)

    }


    /**
     * The view still exists at this point, so the tabs can be unlinked and the page listener
     * removed before super tears the view down.
     */
    override fun onDestroyView() {
        requireView().findViewById<TabLayout>(ViewIds.suggestionTabs).run {
            setupWithViewPager(null)
        }
        requireView().findViewById<ViewPager>(ViewIds.vpSuggestion).clearOnPageChangeListeners()
        super.onDestroyView()
    }

    /**
     * Tells the page now on screen that its views are released. SparseArray returns null for a
     * position with no entry, such as one the pager has not yet instantiated, and the safe call
     * then skips the call.
     */
    override fun onResume() {
        super.onResume()
        val currentFragment =
            pagerAdapter.fragments[requireView().findViewById<ViewPager>(ViewIds.vpSuggestion).currentItem]
        currentFragment?.onViewsReleased()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getMainActivity may return null, in which case nothing is hidden.
        getMainActivity()?.hideToolbarAndNotifications()

        // Tabs take their labels from pagerAdapter.getPageTitle.
        requireView().findViewById<TabLayout>(ViewIds.suggestionTabs)
            .setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.vpSuggestion))
        requireView().findViewById<ViewPager>(ViewIds.vpSuggestion).adapter = pagerAdapter
        // A limit of 3 with only 3 pages keeps every page alive once created. Swiping then never
        // destroys one, so propagateQuery reaches all three.
        requireView().findViewById<ViewPager>(ViewIds.vpSuggestion).offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(ViewIds.vpSuggestion)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // The newly selected page runs onViewsReleased. For the tags page this calls
                // trackScreen.
                override fun onPageSelected(position: Int) {
                    pagerAdapter.fragments[position].onViewsReleased()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnSearchListener(object : FloatingSearchView.OnSearchListener {
                // Pages get the query even when it is null, but only a non-null query is stored as
                // a recent suggestion.
                override fun onSearchAction(currentQuery: String?) {
                    propagateQuery(currentQuery)
                    if (currentQuery != null) presenter.saveQueryToRecentSuggestions(currentQuery)

                }

                // Pages receive the suggestion's body first. Only when both the suggestion and its
                // body are non-null is the text put into the box, focus cleared and the query
                // saved.
                override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {
                    propagateQuery(searchSuggestion?.body)
                    if (searchSuggestion != null) {
                        val query = searchSuggestion.body
                        if (query != null) {
                            requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
                                .let {
                                    it.setSearchText(query)
                                    it.clearSearchFocus()
                                }
                            presenter.saveQueryToRecentSuggestions(query)
                        }

                    }
                }

            })
        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
                override fun onFocusCleared() {

                }

                // The presenter answers through showSuggestions.
                override fun onFocus() {
                    presenter.loadRecentSuggestions()
                }

            })
        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnBindSuggestionCallback(object : SearchSuggestionsAdapter.OnBindSuggestionCallback {
                // Only SuggestionItem models get the time-ago text in tvRight and the history
                // icon. Other models keep the adapter's default binding, and a missing tvRight
                // view is skipped.
                override fun onBindSuggestion(
                    suggestionView: View?,
                    leftIcon: ImageView,
                    textView: TextView?,
                    suggestionModel: SearchSuggestion?,
                    itemPosition: Int
                ) {
                    (suggestionModel as? SuggestionItem)?.let {
                        suggestionView?.findViewById<TextView>(ViewIds.tvRight)?.text =
                            TimeAgoFormatter.formatInteractionTimeAgo(requireContext(), it.suggestion.date)
                        leftIcon.setImageResource(R.drawable.ic_suggestion_history)
                    }
                }

            })
        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnMenuItemClickListener(object : FloatingSearchView.OnMenuItemClickListener {
                // Every menu item, whichever is picked, re-sends the search box's current text to
                // all pages.
                override fun onActionMenuItemSelected(item: MenuItem?) {
                    propagateQuery(requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView).query)
                }

            })
    }


    /**
     * childFragmentManager nests the pages under this fragment, so they share its lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = PagerAdapter(requireContext(), childFragmentManager)
    }

    override fun isClearMenuEnabled(): Boolean = false

    override fun isAnalyticsEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_suggestion, container, false)
    }


    companion object {
        /**
         * Kept in the companion as an extension so the anonymous listeners can call it. It reads
         * the adapter back from the pager and sends the query to each page now held in the map, so
         * a page not yet instantiated does not receive it.
         */
        private fun SuggestionFragment.propagateQuery(query: String?) {

            (requireView().findViewById<ViewPager>(ViewIds.vpSuggestion).adapter as PagerAdapter).fragments.forEach { _, value ->
                value.onSuggestionQuery(query)
            }
        }
    }

    /**
     * Keeps fragments in step with live pages: an entry is added after super.instantiateItem and removed before
     * super.destroyItem.
     */
    class PagerAdapter(
        context: Context,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The context is held weakly so the adapter does not keep it alive; getPageTitle returns null once it
         * is gone.
         */
        private val contextRef = WeakReference(context)
        /**
         * Keyed by page position, 0 to 2. It holds a page only between instantiateItem and
         * destroyItem.
         */
        val fragments = SparseArray<SuggestionQueryListener>()

        /**
         * Must match the branches in getPageTitle and getItem; any position above 1 maps to tags.
         */
        override fun getCount(): Int = 3
        override fun getPageTitle(position: Int): CharSequence? {
            val context = contextRef.get() ?: return null
            val title = when (position) {
                0 -> R.string.title_authors
                1 -> R.string.title_posts
                else -> R.string.title_tags
            }
            return context.getString(title)
        }

        /**
         * Returns a new fragment on every call. FragmentStatePagerAdapter calls it only when it
         * holds no live fragment for the position.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> SuggestionPostersFragment()
                1 -> SuggestionPostsFragment()
                else -> SuggestionTagsFragment()
            }
        }

        /**
         * super may return a fragment that already exists, and put then overwrites the entry for
         * that position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // Throws ClassCastException unless the page implements SuggestionQueryListener, so
            // every page returned by getItem must.
            fragments.put(position, fragment as SuggestionQueryListener)
            return fragment
        }

        /**
         * The entry is removed before super destroys the page, so propagateQuery never reaches a
         * page that is being torn down.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }
}
