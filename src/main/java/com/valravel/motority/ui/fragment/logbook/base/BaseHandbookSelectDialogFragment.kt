/*
 * Shows a paged, selectable list of items in a bottom sheet and hands the chosen one back through
 * selectedCallback. A subclass supplies the presenter and the mapping between items and list
 * groups. onViewCreated wires the title, the item and close clicks and the endless scroll
 * listener, then asks the presenter to reload. The presenter drives the view through the
 * ItemListView methods: setItems fills itemsSection, while the loading methods toggle either the
 * full-screen spinner or a single pagination row in loadingSection.
 */
package com.valravel.motority.ui.fragment.logbook.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter

import app.logbook.edit.list.ItemListView
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show
import app.ui.base.BaseViewFragment
import app.logbook.selector.dialog.EndlessScrollListener
import app.logbook.selector.dialog.HandbookCloseClickListener
import app.logbook.selector.dialog.HandbookItemClickListener
import app.ui.adapter.pagination.PaginationItem
import app.ui.scroll.EndlessRecyclerOnScrollListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

abstract class BaseHandbookSelectDialogFragment<T, I : ItemListView<T>> : BaseViewFragment(), ItemListView<T> {
  private val endlessScrollListener: EndlessRecyclerOnScrollListener by lazy {
    // Built on first use, which happens in onViewCreated right after the layout manager is
    // assigned, so requireView and both non-null assertions hold there. Reading it before the view
    // exists would throw.
    EndlessScrollListener(this, requireView().findViewById<RecyclerView>(R.id.rvItems)!!.layoutManager!!)
  }

  /**
   * Set by the sheet's maker. A sheet that the system recreates has none, nor the other fields that
   * its maker set, so it closes in onCreate.
   */
  lateinit var selectedCallback: (T) -> Unit
  protected val itemsSection = Section()
  protected val loadingSection = Section()
  /**
   * Items come first and loadingSection last, so the pagination row always sits below the list.
   */
  protected val adapter = GroupAdapter<GroupieViewHolder>().apply {
    addAll(listOf(itemsSection, loadingSection))
  }

  /**
   * Must be set to a real string resource before the view is created, because onViewCreated passes
   * it straight to setText and the default -1 names no resource.
   */
  var titleResId: Int = -1

  abstract fun getPresenter(): BaseHandbookSelectPresenter<T, I>

  abstract fun fromListItem(item: Group): T

  abstract fun toListItem(item: T): Group

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!::selectedCallback.isInitialized) dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<TextView>(R.id.tvToolbarTitle)!!.setText(titleResId)
    adapter.setOnItemClickListener(HandbookItemClickListener(this))
    requireView().findViewById<ImageButton>(R.id.btnCollapse)!!
      .setOnClickListener(HandbookCloseClickListener(this))

    requireView().findViewById<RecyclerView>(R.id.rvItems)!!.apply {
      adapter = this@BaseHandbookSelectDialogFragment.adapter
      layoutManager = LinearLayoutManager(context)

      addOnScrollListener(endlessScrollListener)
    }

    // Asks for the first page each time a view is created, so a recreated view starts from a fresh
    // list.
    getPresenter().reload()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState)
      .apply {
        // Waits until the dialog is shown, when its sheet container exists. The cast throws unless
        // the dialog is a BottomSheetDialog.
        setOnShowListener { dialog ->
          expandBottomSheet(this@BaseHandbookSelectDialogFragment, dialog as BottomSheetDialog)
        }
      }
  }

  fun loadNextPage() {
    // Only asks for more when the full-screen spinner is hidden and loadingSection.itemCount is 0, the
    // same test showPaginationLoading uses. This avoids a second loadMore while one is pending.
    if (loadingSection.itemCount == 0 && requireView().findViewById<ProgressBar>(R.id.pbLoading)!!.visibility != View.VISIBLE) {
      getPresenter().loadMore()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun showLoading() {
    requireView().findViewById<ProgressBar>(R.id.pbLoading)!!.show()
  }

  override fun hideLoading() {
    requireView().findViewById<ProgressBar>(R.id.pbLoading)!!.hide()
  }

  override fun navigateUp() {
    dismiss()
  }

  override fun hidePaginationLoading() {
    // Removing the pagination row lets both showPaginationLoading and loadNextPage act again.
    loadingSection.clear()
  }

  override fun showUnknownError() {
  }

  override fun showPaginationLoading() {
    // Adds at most one pagination row, and none while the full-screen spinner shows, so the two
    // spinners never appear together. A second call with one row already present does nothing.
    if (requireView().findViewById<ProgressBar>(R.id.pbLoading)!!.visibility != View.VISIBLE && loadingSection.itemCount == 0) {
      loadingSection.add(PaginationItem())
    }
  }

  override fun showError(message: String) {
    // Any error message closes the sheet rather than being shown.
    dismiss()
  }

  override fun showNotFoundError() {
  }

  override fun navigateToLogin() {
    dismiss()
  }

  override fun setItems(itemsList: List<T>) {
    // Replaces the whole list with the mapped groups, so a caller must pass every item to keep,
    // not just a newly loaded page.
    itemsSection.update(itemsList.map { toListItem(it) })
  }

  override fun showNetworkError() {
  }

  companion object {
    fun expandBottomSheet(fragment: BaseHandbookSelectDialogFragment<*, *>, d: BottomSheetDialog) {
      // Looks up the sheet container by the Material bottom sheet's own id.
      val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

      if (bottomSheet != null) {
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        val displayMetrics = DisplayMetrics()
        (fragment.context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // MATCH_PARENT together with STATE_EXPANDED opens the sheet at full height at once, rather
        // than at its partial height.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }

    /**
     * Both counts are ignored. Only the guard in loadNextPage decides whether a request goes out.
     */
    fun onLoadMoreRequested(fragment: BaseHandbookSelectDialogFragment<*, *>, currentItemsCount: Int, totalItemsCount: Int) {
      fragment.loadNextPage()
    }
  }
}
