/*
 * Lists handbook models for the make and vehicle type passed in the navigation arguments, and lets
 * the user search, pick one or skip. onCreate copies those arguments into the presenter, and
 * onViewCreated wires the list and listeners, then calls reload. The presenter answers through
 * setItems, the pagination callbacks and the sending callbacks. One Groupie adapter holds two
 * sections: the model rows first, then a footer section that holds at most one loading item. Item
 * clicks, the skip button and search text go to listener objects built around this fragment.
 */
package com.valravel.motority.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.onboarding.OnboardingSelectModelPresenter
import app.author.list.view.HandbookSelectionView
import com.valravel.motority.ui.activity.MainActivity
import app.handbook.items.HandbookModelItem
import app.ui.adapter.pagination.PaginationItem
import app.ui.dialog.ProgressDialogFragment
import app.onboarding.OnboardingSelectModelFragmentArgs
import app.onboarding.SelectModelButtonClickListener
import app.onboarding.SelectModelItemClickListener
import app.onboarding.SelectModelSearchListener
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show

class OnboardingSelectModelFragment : BaseRefreshableFragment(), HandbookSelectionView {

    /**
     * Must be assigned before onCreate runs, because onCreate writes into it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSelectModelPresenter: OnboardingSelectModelPresenter

    override fun isPaginationEnabled(): Boolean = true

    private val contentItems: com.xwray.groupie.Section = com.xwray.groupie.Section()
    private val paginationItems: com.xwray.groupie.Section = com.xwray.groupie.Section()

    /**
     * Adding content before pagination keeps the loading footer below the last model row.
     */
    private val adapter: com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
        add(contentItems)
        add(paginationItems)
    }

    /**
     * navArgs reads and parses the fragment's arguments bundle on the first access of args.
     */
    private val argsLazy = navArgs<OnboardingSelectModelFragmentArgs>()
    val args get() = argsLazy.value

    /**
     * Both sections are emptied so that neither a stale list nor a spinning footer remains after a
     * failure.
     */
    override fun onLoadFailed() {
        contentItems.clear()
        paginationItems.clear()
    }

    /**
     * The cast is safe, so the refresh and tooltip are skipped if the host is not MainActivity.
     */
    override fun navigateUp() {
        (activity as? MainActivity)?.apply {
            refreshNotifications()
            showStartTooltip()
        }
        // With inclusive set to true, the pop also removes the make selection destination, along
        // with this fragment above it.
        NavHostFragment.findNavController(this@OnboardingSelectModelFragment)
            .popBackStack(R.id.onboardingSelectMakeFragment, true)
    }

    /**
     * Created on first use and then reused, so showSending and hideSending act on the same dialog
     * instance.
     */
    private val _progressDialog: Lazy<ProgressDialogFragment> = lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_saving))
    }


    override fun showSending() {
        _progressDialog.value.show(childFragmentManager, OnboardingSelectModelFragment::class.java.simpleName)
    }

    override fun hideSending() {
        _progressDialog.value.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are copied here so the presenter already knows make and vehicle type when
        // onViewCreated calls reload.
        mSelectModelPresenter.mMake = args.make
        mSelectModelPresenter.mVehicleType = args.vehicleType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvObjects = requireView().findViewById<RecyclerView>(R.id.rvItems)
        // The button height and its margin are already in pixels and are read after the first
        // layout pass. A 120 px button, a 16 px margin and a 32 px double margin give
        // 120 + 16 + 32 = 168.
        view.post {
            // If the button has no margin layout params, the safe cast yields 0 for the margin
            // term.
            val bottomOffset = view.findViewById<View>(R.id.btnSkip).measuredHeight + ((view.findViewById<View>(R.id.btnSkip).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    view.resources.getDimensionPixelOffset(R.dimen.double_margin)
            rvObjects.setPadding(0, 0, 0, bottomOffset)
        }
        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = adapter
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SearchView>(R.id.searchView).queryHint = getString(R.string.hint_search_model)
        // The listeners receive this fragment so they can reach its presenter and navigation.
        adapter.setOnItemClickListener(SelectModelItemClickListener(this))
        requireView().findViewById<View>(R.id.btnSkip).setOnClickListener(SelectModelButtonClickListener(this))
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(SelectModelSearchListener(this))
        mSelectModelPresenter.reload()
    }

    override fun setItems(itemsList: List<HandbookModel>) {
        // Section.update diffs the new rows against the current ones and replaces the content
        // section's items.
        contentItems.update(itemsList.filterNotNull().map { HandbookModelItem(it) })
    }

    override fun showPaginationLoading() {
        paginationItems.clear()
        // Clearing first keeps a single loading item even when this is called twice in a row.
        paginationItems.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        paginationItems.clear()
    }

    /**
     * The page index and size are ignored; the presenter keeps its own paging position.
     */
    override fun onPageScrolled(pageIndex: Int, pageSize: Int) {
        mSelectModelPresenter.loadMore()
    }

    override fun loadData() {
        // This brings back the search view that showError hides, before the refresh starts.
        requireView().findViewById<SearchView>(R.id.searchView).show()
        mSelectModelPresenter.refresh()
    }

    override fun showError(message: String) {
        super.showError(message)
        requireView().findViewById<SearchView>(R.id.searchView).hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_make_select, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
