/*
 * Shows a channel's staff and a paged, searchable list of users in a refreshable screen, and lets
 * the user act on a person's role. Three Groupie sections feed one adapter, and the presenter
 * fills them through the StaffView callbacks showStaff, showUsers, showPaginationLoading,
 * hidePaginationLoading and onLoadFailed. The presenter's state (authorsList, authors,
 * selectedAuthors) is shared with this fragment: loadData resets it and onPageScrolled reads it to
 * decide whether to request another page. The channel slug must reach the presenter in onCreate,
 * before onViewCreated can start the first load.
 */
package com.valravel.motority.ui.fragment.channels.assign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.channels.view.StaffView
import app.feed.channel.AssignRoleItem
import app.ui.adapter.pagination.PaginationItem
import app.channels.assign.AssignUserCallback
import app.channels.assign.AssignActionsDialog
import app.channels.assign.AssignStaffFragmentArgs
import app.channels.assign.AssignUserItemClickListener
import app.channels.assign.AssignStaffQueryListener
import com.valravel.motority.ui.utils.navigateToAuthor

import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.AssignStaffPresenter
import com.valravel.motority.ui.adapter.pages.AssignUserItem
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_assing_staff.*

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import kotlin.reflect.KClass

class AssignStaffFragment : BaseRefreshableFragment(), StaffView, AssignUserCallback {

    @Inject
    lateinit var presenter: AssignStaffPresenter

    /**
     * Listener for the OK button of message dialogs; it does nothing itself, since AlertDialog
     * closes on a positive-button click.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    /**
     * Holds at most one PaginationItem, and its item count serves as the flag that a page request
     * is in progress.
     */
    private val loadingSection: Section = Section()
    private val adminSection: Section = Section()
    private val staffSection: Section = Section()

    /**
     * The order passed to addAll is the on-screen order: staff rows, then user rows, then the
     * loading row at the bottom.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(staffSection, adminSection, loadingSection))
    }

    private val navArgs: AssignStaffFragmentArgs by navArgs()

    /**
     * Both AssignRoleItem and AssignUserItem rows call this on click. For other roles, the dialog
     * gets this fragment as its callback, so its outcomes return through onUserRemoved,
     * onUserConfirmed and onDismissed.
     */
    private fun assignClicked(author: Author) {
        // Roles at ordinals 2 and 3 only get a notice instead of the assign dialog
        when (author.role.ordinal) {
            2,
            3 -> showMessageDialog(R.string.admin_unassign_dialog)
            else ->
                AssignActionsDialog().apply { user = author; callback = this@AssignStaffFragment }
                    .show(childFragmentManager, null)
        }
    }

    private fun showMessageDialog(@StringRes messageRes: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.button_ok, DismissClickListener)
            .show()
    }

    /**
     * Opens the author's page, passing sendNavigationAnalytics as the navigation hook.
     */
    fun onItemClicked(item: AssignUserItem) {
        val controller = NavHostFragment.findNavController(this)
        controller.navigateToAuthor(item.author, ::sendNavigationAnalytics)
    }

    // The editor action of the actions dialog
    override fun onUserRemoved(author: Author) {
        presenter.switchAssignStatus(author)
    }

    // Confirmed in the assign-admin dialog
    override fun onUserConfirmed(author: Author) {
        presenter.makeUserAdmin(author)
    }

    // The assign-admin dialog was cancelled
    override fun onDismissed() {
        showMessageDialog(R.string.unassign_admin_cancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here rather than in onViewCreated so the slug is in place before any refresh or load
        // reaches the presenter.
        val slug = navArgs.slug
        presenter.mSlug = slug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_assing_staff,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvItems.also { rv ->
            rv.adapter = adapter
        }

        rvItems.apply {
            layoutManager = LinearLayoutManager(this@AssignStaffFragment.context)
            // The divider is built only when a context is present; if the drawable does not
            // resolve, the decoration keeps its default divider.
            val divider = this@AssignStaffFragment.context?.let { ctx ->
                DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL).apply {
                    ContextCompat.getDrawable(ctx, R.drawable.default_divider)?.let(this::setDrawable)
                }
            }
            if (divider != null) {
                addItemDecoration(divider)
            }
        }

        adapter.setOnItemClickListener(AssignUserItemClickListener(this))

        super.onViewCreated(view, savedInstanceState)

        searchView.setOnQueryTextListener(AssignStaffQueryListener(this))

        // The first load starts only while no page is loaded, so a recreated view keeps its rows.
        if (presenter.state.authorsList == null) presenter.refresh()
    }

    /**
     * Removes the loading row and the user rows, but leaves staffSection as it was.
     */
    override fun onLoadFailed() {
        loadingSection.clear()
        adminSection.clear()
    }

    override fun showStaff(items: List<Author>) {
        // Replaces the staff rows with the given list rather than appending to them.
        staffSection.update(
            items.map { AssignRoleItem(it, ::assignClicked) }
        )
    }

    /**
     * Clears the loading row first, then replaces the user rows with the given list, so each call
     * shows exactly the list passed in.
     */
    override fun showUsers(users: List<Author>) {
        loadingSection.clear()
        adminSection.update(
            users.map { AssignUserItem(it, ::assignClicked) }
        )
    }

    override fun isPaginationEnabled(): Boolean = true

    /**
     * Requests the next page only when loadingSection.itemCount is 0, no refresh is running, and the
     * list state reports pages left. A null authorsList, as left by loadData, blocks paging until
     * a load fills it in.
     */
    override fun onPageScrolled(pageIndex: Int, totalCount: Int) {
        if (loadingSection.itemCount == 0) {
            if (!refreshLayout.isRefreshing) {
                val listState = presenter.state.authorsList
                if (listState != null) {
                    // With currentPage 2 and lastPage 3, the next page is requested; with 3 and 3,
                    // paging stops.
                    if (listState.lastPage > listState.currentPage) {
                        // The loading row is added before the request, so a following scroll event
                        // sees itemCount 1 and does not start a second request.
                        presenter.view.showPaginationLoading()
                        presenter.paginateUsers()
                    }
                }
            }
        }
    }

    override fun hidePaginationLoading() {
        loadingSection.clear()
    }

    override fun loadData() {
        // Clearing the selection and the loaded authors, and nulling authorsList before loadUsers,
        // keeps onPageScrolled from paging over a stale list while the fresh load runs.
        presenter.view.showLoading()

        presenter.state.apply {
            selectedAuthors.clear()
            authors.clear()
            authorsList = null
        }

        presenter.loadUsers()
    }

    override fun showPaginationLoading() {
        // This guard keeps the loading row from being added twice when showPaginationLoading is
        // called again before hidePaginationLoading.
        if (loadingSection.itemCount == 0) {
            loadingSection.add(PaginationItem())
        }
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    override fun ownerChanged() {
        val controller = NavHostFragment.findNavController(this)
        // Passing true pops channelSettingsFragment as well, so both this screen and the settings
        // screen are closed.
        controller.popBackStack(R.id.channelSettingsFragment, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
