/*
 * Shows one list of interactions, either the user's own or those of followed accounts, with the
 * type taken from navigation arguments and handed to the presenter in onCreate. The presenter
 * loads pages and calls back into updateInteractions, the error methods and the pagination
 * methods. These rewrite three Groupie sections in one adapter: the list, a loading row and an
 * error row, in that order. Tapping a row opens an author, post or channel screen depending on the
 * interaction type.
 */
package com.valravel.motority.ui.fragment.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor
import com.valravel.motority.ui.utils.show
import app.interaction.view.InteractionView
import app.ui.adapter.error.ErrorItem
import feed.interaction.InteractionHeaderItem
import feed.interaction.InteractionItem
import feed.interaction.InteractionListener
import app.ui.adapter.pagination.PaginationItem
import app.ui.base.ViewReleaseCallback
import ui.channel.navigation.ChannelArgs
import app.interaction.InteractionFragmentArgs
import app.interaction.InteractionItemClickListener
import app.navigation.post.PostFragmentArgs
import app.interaction2.Interaction
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.interaction.InteractionPresenter
import com.valravel.motority.presentation.view.interaction.InteractionType
import com.valravel.motority.presentation.view.interaction.InteractionViewType
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import com.valravel.motority.ui.fragment.channels.ChannelFragment
import com.valravel.motority.ui.fragment.post.PostFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_interaction.*
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Weeks
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class InteractionFragment : BaseRefreshableFragment(), InteractionView, InteractionListener,
    ViewReleaseCallback {

    @Inject
    lateinit var presenter: InteractionPresenter

    /**
     * Assigned in init, which must stay below the section fields: Kotlin runs initializers in
     * source order, and the sections would otherwise still be null when added.
     */
    private var adapter: GroupAdapter<GroupieViewHolder>

    override fun isPaginationEnabled(): Boolean = true

    /**
     * A non-empty loading section tells onPageScrolled that a page request already shows its
     * spinner.
     */
    private val loadingItems = Section()
    private val interactionItems = Section()
    private val errorItems = Section()

    private val args: InteractionFragmentArgs by navArgs()

    init {
        adapter = GroupAdapter()
        adapter.addAll(listOf(interactionItems, loadingItems, errorItems))
    }

    override fun getScreenName(): String {
        // For example, FOLLOWING gives "Interaction. Following".
        val interactionScreenName = when (args.interactionsType) {
            InteractionViewType.FOLLOWING -> "Following"
            InteractionViewType.SELF -> "You"
        }
        return "Interaction. $interactionScreenName"
    }

    override fun isAnalyticsEnabled(): Boolean = false

    /**
     * Dropping the cached entries and threadInfo makes the refresh start from scratch, and a null
     * threadInfo also makes the next onViewCreated load again.
     */
    override fun loadData() {
        presenter.cache.entries.clear()
        presenter.cache.threadInfo = null
        presenter.loadInteractions()
    }

    override fun showUnknownError() {
        // With rows already on screen, the error becomes an inline retry row below the list and
        // the loaded content stays; with an empty list the base class shows its full-screen error.
        if (interactionItems.itemCount != 0) {
            loadingItems.clear()
            errorItems.clear()
            errorItems.add(ErrorItem(getString(R.string.error_unknown_message), ::refreshClicked))
        } else {
            showError(R.string.error_unknown_message)
        }
    }

    /**
     * Retries the next page rather than reloading everything: it removes both kinds of error
     * display and shows the spinner through the presenter's view before asking for more.
     */
    private fun refreshClicked() {
        loadingItems.clear()
        errorItems.clear()
        errorContainer.hide()
        presenter.view.showPaginationLoading()
        presenter.loadMoreInteractions()
    }

    /**
     * Returns null when a post or channel interaction has no target slug, so nothing opens; an
     * unknown type id skips navigation and still returns Unit.
     */
    fun onInteractionClicked(interaction: Interaction): Unit? {
        val type = InteractionType.values().firstOrNull { it.id == interaction.type }
        if (type != null) {
            // InteractionType ordinals: 0 opens the author, 1-5 a post, 6-8 a channel
            when (type.ordinal) {
                0 -> onAuthorClicked(interaction.author)
                1, 2, 3, 4, 5 -> {
                    val postId = interaction.target?.slug ?: return null
                    sendNavigationAnalytics(PostFragment::class)
                    findNavController().navigate(
                        R.id.postFragment,
                        PostFragmentArgs(postId, false).toBundle(),
                        null
                    )
                }
                6, 7, 8 -> {
                    val channelId = interaction.target?.slug ?: return null
                    sendNavigationAnalytics(ChannelFragment::class)
                    findNavController().navigate(
                        R.id.ChannelFragment,
                        ChannelArgs(channelId).toBundle(),
                        null
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onViewCreated starts the first load, so the presenter queries the right list.
        presenter.interactionsType = args.interactionsType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(context)

        // The 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout manager; no
        // divider is added without a context, and a missing drawable throws.
        context?.let { context ->
            DividerItemDecoration(
                context,
                1
            ).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.default_divider)!!)
            }
        }?.let { divider -> rvItems.addItemDecoration(divider) }

        adapter.setOnItemClickListener(InteractionItemClickListener(this))

        super.onViewCreated(view, savedInstanceState)

        // A non-null threadInfo means the presenter already holds loaded data, so neither the
        // full-screen loading nor a first-page load starts again.
        if (presenter.cache.threadInfo == null) {
            presenter.view.showLoading()
            presenter.loadInteractions()
        }
    }

    override fun onAuthorClicked(author: Author) {
        findNavController().navigateToAuthor(author, ::sendNavigationAnalytics)
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    override fun onSlugClicked(slug: String) {
        presenter.userFollow(slug)
    }

    /**
     * Rebuilds the whole list, putting an age header before the items of each group; a header is
     * added only if adapterItems does not already contain an equal one.
     */
    override fun updateInteractions(interactions: List<Interaction>) {
        val adapterItems = mutableListOf<com.xwray.groupie.Group>()

        for (interaction in interactions) {
            val headers = listOf(
                InteractionHeaderItem(getString(R.string.interaction_new)),
                InteractionHeaderItem(getString(R.string.interaction_this_week)),
                InteractionHeaderItem(getString(R.string.interaction_earlier))
            )

            val now = DateTime()
            val date = DateTime(interaction.createdAt)

            // daysBetween counts whole elapsed days, so 23 hours gives 0 and "new". A 3-day-old
            // item has weekGap 0 and goes under "this week", while a 10-day-old item has weekGap 1
            // and goes under "earlier".
            val dayGap = Days.daysBetween(date, now).days

            val item: InteractionHeaderItem

            if (dayGap < 1) {
                item = headers[0]
            } else {
                val weekGap = Weeks.weeksBetween(date, now).weeks

                if (weekGap < 1) {
                    item = headers[1]
                } else {
                    item = headers[2]
                }
            }

            if (!adapterItems.contains(item)) {
                adapterItems.add(item)
            }
            adapterItems.add(InteractionItem(interaction, this))
        }

        // Removes a stale retry row once data arrives; Section.update diffs the new rows against
        // the current ones.
        errorItems.clear()
        interactionItems.update(adapterItems)
    }

    override fun showNetworkError() {
        val message = getString(R.string.error_network_message)
        if (interactionItems.itemCount != 0) {
            loadingItems.clear()
            errorItems.clear()
            errorItems.add(ErrorItem(message, ::refreshClicked))
        } else {
            showError(R.string.error_network_message)
        }
    }

    override fun isClearMenuEnabled(): Boolean = false

    /**
     * Clears all three sections so no stale rows remain beside the base class's error display.
     */
    override fun onLoadFailed() {
        loadingItems.clear()
        interactionItems.clear()
        errorItems.clear()
    }

    /**
     * page and pageSize are not used here.
     */
    override fun onPageScrolled(page: Int, pageSize: Int) {
        if (loadingItems.itemCount == 0) {
            presenter.loadMoreInteractions()
        }
    }

    override fun hidePaginationLoading() {
        loadingItems.clear()
    }

    override fun showPaginationLoading() {
        loadingItems.add(PaginationItem())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interaction, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * InteractionPagerFragment calls this when this page becomes the selected tab or the pager
     * resumes, so screen tracking follows the visible tab.
     */
    override fun onViewsReleased() {
        trackScreen()
    }

    /**
     * Only FOLLOWING replaces the tip text; SELF keeps the layout's own text.
     */
    override fun showEmptyContainer(interactionsType: InteractionViewType) {
        containerEmptyInteractions.show()

        if (interactionsType == InteractionViewType.FOLLOWING) {
            tvEmptyTip.text = getString(R.string.hint_following_empty_tip)
        }
    }
}
