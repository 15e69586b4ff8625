/*
 * Lists draft posts in a sheet and lets one be picked or deleted. The owner sets presenter and
 * selectListener before use. After that, showDrafts fills the list and removeItem drops single
 * entries. Picking a draft hands it to selectListener and dismisses the sheet, while the delete
 * action goes to presenter.removePosts. A pagination row sits in loadingSection until the first
 * showDrafts call clears it.
 */
package com.valravel.motority.ui.fragment.quabetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.DraftsPresenter

import app.drafts.presentation.DraftsView
import app.ui.base.BaseViewFragment
import app.quabetix.callbacks.MakePostCallbacks
import app.ui.adapter.pagination.PaginationItem
import app.post.items.DraftPostItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class DraftsBottomSheetDialog : BaseViewFragment(), DraftsView {
  /**
   * Both must be set before any draft is tapped or removed, since reading a lateinit before that
   * throws UninitializedPropertyAccessException.
   */
  lateinit var selectListener: MakePostCallbacks
  lateinit var presenter: DraftsPresenter

  private val draftsSection = Section()
  private val loadingSection = Section()
  /**
   * Drafts come first, so the loading row shows below them.
   */
  private val adapter = GroupAdapter<GroupieViewHolder>().apply {
    addAll(listOf(draftsSection, loadingSection))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.dialog_fragment_drafts, container, false)
  }

  override fun onDestroyView() {
    // The adapter field lives as long as the fragment, so the RecyclerView is detached from it
    // before the view goes away.
    requireView().findViewById<RecyclerView>(R.id.rvDrafts)!!.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The PaginationItem is placed before any drafts arrive. showDrafts calls loadingSection.clear()
    // before filling the drafts section.
    loadingSection.add(PaginationItem())
    requireView().findViewById<RecyclerView>(R.id.rvDrafts)!!.layoutManager = LinearLayoutManager(requireContext())
    requireView().findViewById<RecyclerView>(R.id.rvDrafts)!!.adapter = adapter

    // The divider is built only while a context is present. The drawable must exist, or the
    // non-null assertion throws.
    context?.let { context ->
      DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
        val drawable = ContextCompat.getDrawable(context, R.drawable.default_divider)

        setDrawable(drawable!!)
      }
    }?.also { decoration ->
      requireView().findViewById<RecyclerView>(R.id.rvDrafts)!!.addItemDecoration(decoration)
    }
  }

  /**
   * The count text is taken from count as passed, not from items.size.
   */
  override fun showDrafts(items: List<Post>, count: Int) {
    loadingSection.clear()
    draftsSection.update(
      items.map { draft ->
        DraftPostItem(draft, { post ->
          selectListener.onPostSelected(post)
          dismiss()
        }, { item ->
          presenter.removePosts(item)
        })
      }
    )
    requireView().findViewById<TextView>(R.id.tvDraftsCount)!!.text = "$count"
  }

  override fun removeItem(post: Post) {
    // Scans every adapter position for a DraftPostItem whose draft has the same id, so the loading
    // row never matches. If nothing matches, for example on a second call for the same post,
    // nothing changes.
    val index = (0 until adapter.itemCount).firstOrNull { position ->
      val candidate = adapter.getItem(position)
      candidate is DraftPostItem && candidate.draft.id == post.id
    } ?: return
    val item = adapter.getItem(index)

    // Detach the item from the drafts section and notify about the removed range
    draftsSection.remove(item)

    // The count text and onPageSelected both get adapter.itemCount, which covers every section.
    // For example, five drafts with a cleared loading row give four after one removal.
    requireView().findViewById<TextView>(R.id.tvDraftsCount)!!.text = "${adapter.itemCount}"
    selectListener.onPageSelected(adapter.itemCount)
  }

  override fun showLoading() {
    // Overrides with empty body
  }

  override fun hideLoading() {
    // Overrides with empty body
  }

  override fun navigateUp() {
    // Overrides with empty body
  }

  override fun showUnknownError() {
    // Overrides with empty body
  }

  override fun showError(message: String) {
    // Overrides with empty body
  }

  override fun showNotFoundError() {
    // Overrides with empty body
  }

  override fun navigateToLogin() {
    // Overrides with empty body
  }

  override fun showNetworkError() {
    // Overrides with empty body
  }
}
