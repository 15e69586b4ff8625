/*
 * Runs the tag-editing step of post creation. An EditText with length and regex filters passes
 * input to listeners that call back into this fragment. A RecyclerView shows tag suggestions in
 * three Sections, and a ChipGroup shows the current tags as removable chips. The presenter holds
 * the tag list: refreshTags rebuilds the chips from it, addTag appends to the post builder's tags,
 * and updateTagsUi then sets field visibility and the limit hint from its size.
 */
package com.valravel.motority.ui.fragment.quabetix

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.ids.ViewIds
import app.drafts.presentation.TagsView
import app.navigation.NamePatterns
import app.navigation.RegexInputFilter
import app.ui.tags.TagItem
import app.makepost.TagChipClickListener
import app.makepost.TagDialogOpenClickListener
import app.makepost.TagEditorActionListener
import app.makepost.TagTextWatcher

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment

import javax.inject.Inject

import app.util.ViewUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class MakePostAdditionalFragment : BaseFragment(), TagsView {

    @Inject
    lateinit var presenter: MakePostAdditionalPresenter

    /**
     * All three Sections share one GroupAdapter, and the order of the addAll call below sets the
     * display order: exact match first, then suggestions, then the header.
     */
    val tagsHeaderAdapter = Section()
    val exactMatchAdapter = Section()
    val suggestionsAdapter = Section()

    /**
     * The adapter is created once per fragment instance and outlives view recreation, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    var adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(exactMatchAdapter, suggestionsAdapter, tagsHeaderAdapter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_make_post_additional,
            container,
            false
        )
    }

    fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView be released while the adapter lives on.
        // The view is still attached here because this runs before super.onDestroyView.
        view!!.findViewById<RecyclerView>(ViewIds.rvItems)!!.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.rvItems)!!.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MakePostAdditionalFragment.adapter
        }
        // Item clicks go to TagChipClickListener, which receives the fragment itself.
        adapter.setOnItemClickListener(TagChipClickListener(this))
        requireView().findViewById<EditText>(ViewIds.etTag)!!.run {
            // The += adds to any filters already set on the field instead of replacing them. The
            // length cap comes from the post_max_tag_length integer resource.
            filters += arrayOf(
                InputFilter.LengthFilter(
                    this@MakePostAdditionalFragment.resources.getInteger(R.integer.post_max_tag_length)
                ),
                RegexInputFilter(NamePatterns.TagValidator.regex)
            )
            setOnEditorActionListener(TagEditorActionListener(this@MakePostAdditionalFragment))
            addTextChangedListener(TagTextWatcher(this@MakePostAdditionalFragment))
        }
        requireView().findViewById<TextView>(ViewIds.tvPreview)!!
            .setOnClickListener(TagDialogOpenClickListener(this))
    }

    override fun refreshTags() {
        // Clears every chip before rebuilding from presenter.getTags(), so repeated calls never
        // duplicate chips.
        requireView().findViewById<ChipGroup>(ViewIds.cgTags)!!.removeAllViews()
        for (tag in presenter.getTags())
            // Each chip's close callback removes the tag from the presenter, and ChipCloseListener
            // then removes the chip view.
            addChip(requireView().findViewById(ViewIds.cgTags)!!, tag) {
                presenter.removeTag(it)
            }
        updateTagsUi()
    }

    override fun showTagsLoading() {}

    override fun hideTagsLoading() {}

    /**
     * The header section is cleared on every call. The exact-match section is cleared only when an
     * item's name equals the current etTag text. Suggestions are replaced with one TagItem per
     * item. For example, with text "car" and items [car, cars], exactMatch is cleared and
     * suggestions show car and cars.
     */
    override fun updateTags(items: List<Tag>) {
        tagsHeaderAdapter.clear()
        val exactMatchTag = items.firstOrNull {
            it.name ==
                    requireView().findViewById<EditText>(ViewIds.etTag)!!.text.toString()
        }
        if (exactMatchTag != null) {
            exactMatchAdapter.clear()
        }
        suggestionsAdapter.update(items.map { TagItem(it) })
    }

    /**
     * Chips are for display only: they are neither checkable nor clickable, and only the close
     * icon reacts.
     */
    fun addChip(group: ChipGroup, text: String, onClose: (String) -> Unit) {
        Chip(requireContext(), null).also {
            it.setChipBackgroundColorResource(R.color.colorFill2)
            it.setTextAppearanceResource(R.style.chipTextAppearance)
            it.text = text
            it.isCheckable = false
            it.isClickable = false
            it.isCloseIconVisible = true
            it.isEnabled = true
            it.setOnCloseIconClickListener(ChipCloseListener(onClose, text, group, it))
            group.addView(it)
        }
    }

    /**
     * The container is hidden when there are no chips. At exactly 5 tags the hint is colored
     * green, as a side effect inside the if-expression, and shows hint_tags_maximum; otherwise the
     * hint text is null. From 5 tags up the keyboard and input field are hidden, and below 5 the
     * field is shown again.
     */
    fun updateTagsUi() {
        if (requireView().findViewById<ChipGroup>(ViewIds.cgTags)!!.childCount == 0)
            ViewUtils.hide(requireView().findViewById<HorizontalScrollView>(ViewIds.tagsContainer)!!)
        else
            ViewUtils.setVisible(requireView().findViewById<HorizontalScrollView>(ViewIds.tagsContainer)!!, false, 0, 3)
        requireView().findViewById<TextView>(ViewIds.tvTagsHint)!!.text =
            if (presenter.getTags().size == 5) {
                requireView().findViewById<TextView>(ViewIds.tvTagsHint)!!
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                getString(R.string.hint_tags_maximum)
            } else
                null
        if (presenter.getTags().size >= 5) {
            ViewUtils.hideKeyboard(activity)
            requireView().findViewById<EditText>(ViewIds.etTag)!!.run {
                ViewUtils.hide(this)
            }
        } else
            requireView().findViewById<EditText>(ViewIds.etTag)!!.run {
                ViewUtils.setVisible(this, false, 0, 3)
            }
    }

    /**
     * Keeps the tag string together with its chip, so one click removes the model entry through
     * onClose first and then the view.
     */
    class ChipCloseListener(
        private val onClose: (String) -> Unit,
        private val tag: String,
        private val group: ChipGroup,
        private val chip: Chip
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            onClose(tag)
            group.removeView(chip)
        }
    }

    companion object {
        @JvmStatic
        fun addTag(this_: MakePostAdditionalFragment, text: String) {
            this_.run {
                presenter.postBuilder.run {
                    tags.add(text)
                    postChanged()
                }
                requireView().findViewById<EditText>(ViewIds.etTag)!!.run {
                    setText("")
                }
                updateTagsUi()
            }
        }
    }
}
