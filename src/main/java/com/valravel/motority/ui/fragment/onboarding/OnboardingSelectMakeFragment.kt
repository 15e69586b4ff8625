/*
 * Lets the user pick a make from a paged list that SelectMakePresenter fills through the
 * HandbookMakesView callbacks. onCreate passes the vehicle type from the navigation arguments to
 * the presenter as its target. onViewCreated then wires the list, the skip button and the search
 * box before calling reload. A single adapter holds two sections: makes, which setItems replaces,
 * and a status section below it that holds at most one loading item. loadData shows the search box
 * and refreshes, while showError hides the search box again.
 */
package com.valravel.motority.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.SelectMakePresenter
import app.author.profile.HandbookMakesView
import app.handbook.items.HandbookMakeItem
import app.ui.adapter.pagination.PaginationItem
import app.onboarding.MakeSearchQueryListener
import app.onboarding.MakeSelectionClickListener
import app.onboarding.OnboardingDoneClickListener
import app.onboarding.OnboardingSelectMakeFragmentArgs
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hide

/**
 * Fragment that displays a searchable list of makes
 */
class OnboardingSelectMakeFragment : BaseRefreshableFragment(), HandbookMakesView {

    /**
     * Never assigned here; it must be set before onCreate writes its target, or that write throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSelectCarPresenter: SelectMakePresenter

    /**
     * Fixed at true and returned from isPaginationEnabled, so pagination stays on.
     */
    private val searchEnabled = true

    private val makesSection = Section()
    private val statusSection = Section()

    /**
     * Makes come before status, so the loading item appears after the last make.
     */
    private val adapter =
        GroupAdapter<GroupieViewHolder>().apply {
            add(makesSection)
            add(statusSection)
        }

    val navArgs by navArgs<OnboardingSelectMakeFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_make_select, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The target is set here, before onViewCreated calls reload, so the first load already has
        // the vehicle type.
        mSelectCarPresenter.mTarget = navArgs.vehicleType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posted so that the skip button has been measured. The bottom padding is its bottom
        // margin plus its height plus double_margin, for example 16 + 48 + 32 = 96 px, which lets
        // the last make scroll clear of the button.
        view.post {
            view.findViewById<RecyclerView>(R.id.rvItems).setPadding(
                0,
                0,
                0,
                ((view.findViewById<Button>(R.id.btnSkip).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    view.findViewById<Button>(R.id.btnSkip).measuredHeight +
                    view.resources.getDimensionPixelOffset(R.dimen.double_margin)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = adapter

        super.onViewCreated(view, savedInstanceState)

        view.postDelayed({ setActivityTitle(R.string.title_select_make) }, 300L)
        adapter.setOnItemClickListener(MakeSelectionClickListener(this))

        requireView().findViewById<Button>(R.id.btnSkip).setOnClickListener(OnboardingDoneClickListener(this))
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(MakeSearchQueryListener(this))

        mSelectCarPresenter.reload()
    }

    override fun showPaginationLoading() {
        // Clearing first keeps repeated calls from stacking several loading items.
        statusSection.clear()
        statusSection.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        statusSection.clear()
    }

    override fun setItems(itemsList: List<HandbookMake>) {
        // update replaces the section's contents with the new list rather than appending to it.
        makesSection.update(itemsList.map { HandbookMakeItem(it) })
    }

    override fun onLoadFailed() {
        // Both sections are emptied, so neither stale makes nor a loading item remain after a
        // failure.
        makesSection.clear()
        statusSection.clear()
    }

    override fun isPaginationEnabled(): Boolean {
        return searchEnabled
    }

    override fun onPageScrolled(page: Int, totalItemsCount: Int) {
        // page and totalItemsCount are unused; loadMore takes no arguments.
        mSelectCarPresenter.loadMore()
    }

    override fun loadData() {
        requireView().findViewById<SearchView>(R.id.searchView).show()
        mSelectCarPresenter.refresh()
    }

    override fun showError(message: String) {
        super.showError(message)

        // The search box stays hidden until loadData shows it again.
        requireView().findViewById<SearchView>(R.id.searchView).hide()
    }
}
