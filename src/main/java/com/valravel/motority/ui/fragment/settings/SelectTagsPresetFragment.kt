/*
 * Lets the user edit a preset list of tags. A search view with length and pattern filters feeds
 * queries to a listener. A RecyclerView of three Groupie sections shows results, and selected tags
 * appear as chips whose close icon removes them. The presenter drives the screen through the
 * TagsView callbacks: it refreshes chips and list content, toggles the loading bar and shows or
 * hides the save progress dialog. The accept menu item starts the save, and navigateUp leaves the
 * screen.
 */
package com.valravel.motority.ui.fragment.settings

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.mvp.views.TagsView
import app.ui.dialog.ProgressDialogFragment
import app.navigation.NamePatterns
import app.navigation.RegexInputFilter
import app.ui.tags.TagItem
import app.navigation.settings.SelectTagsPresetQueryListener
import app.navigation.settings.SelectTagsPresetScrollListener
import app.navigation.settings.SelectTagsPresetTagClickListener
import com.google.android.material.chip.Chip
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.visible
import kotlinx.android.synthetic.main.fragment_select_tags.*
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class SelectTagsPresetFragment : BaseFragment(), TagsView {

    /**
     * Must be assigned before the view is created or the menu is used, because
     * onOptionsItemSelected and the chip close handler read it directly and a lateinit access
     * before assignment throws.
     */
    lateinit var presenter: SelectTagsPresetPresenter

    @JvmField val selectedTagsAdapter = Section()
    @JvmField val suggestionsAdapter = Section()
    private val tagsAdapter = Section()
    /**
     * Section order fixes display order: suggestions first, then tags, with selectedTagsAdapter
     * last; updateTags and hidePaginationLoading clear that last section.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(suggestionsAdapter, tagsAdapter, selectedTagsAdapter))
    }

    /**
     * Lazy, so getString runs only on first show or dismiss, once the fragment is attached, and
     * both calls act on the same dialog instance.
     */
    private val progressDialog: ProgressDialogFragment by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_saving))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is never called and the accept item
        // does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_tags_preset, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_tags, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_accept) {
            presenter.saveTagsPreset()
        }
        // The super result is returned even for the accept item, so this method does not itself
        // report the click as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTags.run {
            layoutManager = LinearLayoutManager(context)
            // layoutManager was assigned on the line above, so the non-null assertion holds here.
            addOnScrollListener(SelectTagsPresetScrollListener(this, layoutManager!!, this@SelectTagsPresetFragment))
            adapter = this@SelectTagsPresetFragment.adapter
        }
        svTagQuery.run {
            // Looks up the SearchView's inner text field by its framework id name; if it is not
            // found, the run block is skipped and no filters are added.
            findViewById<EditText>(
                context.resources.getIdentifier(
                    "android:id/search_src_text",
                    null,
                    null
                )
            )?.run Unit@{
                // The += builds a new array from the existing filters plus these two and sets it
                // back, so any filters already on the field stay in place.
                filters += arrayOf(
                    InputFilter.LengthFilter(resources.getInteger(R.integer.post_max_tag_length)),
                    RegexInputFilter(NamePatterns.TagValidator.regex)
                )
            }
            setOnQueryTextListener(SelectTagsPresetQueryListener(this@SelectTagsPresetFragment))
        }
        adapter.setOnItemClickListener(SelectTagsPresetTagClickListener(this))
    }

    /**
     * Rebuilds every chip from scratch; for tags ["a", "b"] two chips are added and the group is
     * shown, while for an empty list it is hidden.
     */
    override fun refreshTags(tags: List<String>) {
        cgTagSearch.removeAllViews()
        tags.forEach { tag ->
            Chip(cgTagSearch.context, null).apply {
                setChipBackgroundColorResource(R.color.colorFill2)
                setTextAppearanceResource(R.style.chipTextAppearance)
                text = tag
                isCheckable = false
                isClickable = false
                isCloseIconVisible = true
                isEnabled = true
                setOnCloseIconClickListener {
                    // Closing a chip removes its tag from the presenter's list and asks
                    // presenter.view to refresh with the shorter list before this chip is removed
                    // from the group.
                    presenter.selectedTags.remove(tag)
                    presenter.view.refreshTags(presenter.selectedTags)
                    cgTagSearch.removeView(this)
                }
                cgTagSearch.addView(this)
            }
        }
        if (cgTagSearch.childCount == 0) cgTagSearch.gone()
        else cgTagSearch.visible()
    }

    /**
     * Section.update diffs the new TagItems against the current ones instead of replacing the
     * whole section.
     */
    override fun updateTags(items: List<Tag>) {
        selectedTagsAdapter.clear()
        tagsAdapter.update(items.map { TagItem(it) })
    }

    override fun showTagsLoading() = pbTagsLoading.visible()

    override fun hideTagsLoading() = pbTagsLoading.gone()

    override fun hidePaginationLoading() {
        selectedTagsAdapter.clear()
    }

    override fun showSaveDialog() {
        progressDialog.show(childFragmentManager, SelectTagsPresetFragment::class.java.simpleName)
    }

    override fun hideSaveDialog() {
        progressDialog.dismiss()
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Only the save dialog is dismissed; the message is not displayed here.
     */
    override fun showError(message: String) {
        hideSaveDialog()
    }

}
