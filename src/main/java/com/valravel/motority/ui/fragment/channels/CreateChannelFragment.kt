/*
 * Serves one screen for creating a new channel or editing an existing one, chosen by the
 * navigation arguments. onCreate copies those arguments into the presenter. When the accept menu
 * item is tapped, the form is read and the presenter is asked to create if a category is set,
 * otherwise to update if a channel id is set. The presenter replies through the ChannelView
 * callbacks here: field errors, the series shown as chips, loading state, and channelUpdated,
 * which hands the edited values back and pops the screen. Views are looked up by id on each call
 * instead of being kept in fields.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show
import app.channels.view.ChannelView
import app.navigation.NamePatterns
import app.navigation.RegexInputFilter
import app.ui.dialog.ProgressDialogFragment
import app.ui.ids.ViewIds
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.CreateChannelPresenter
import ui.channel.navigation.CreateChannelFragmentArgs
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import javax.inject.Inject

class CreateChannelFragment : BaseFragment(), ChannelView {

	@Inject
	lateinit var presenter: CreateChannelPresenter

	private val progressDialog by lazy {
		ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_creating))
	}

	private val args by navArgs<CreateChannelFragmentArgs>()

	private val title = "Create Channel"

	override fun getScreenName(): String? = title

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		// These must be set in onCreate because onViewCreated reads presenter.category and
		// authorInfo to decide whether to load series.
		presenter.category = args.category
		presenter.channelId = args.channel?.slug
		presenter.channelDetails = args.channel
		presenter.authorInfo = args.generalInfo
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.menu_accept -> {
				// Errors from the previous attempt are cleared first, so only the errors reported
				// for this submission stay visible.
				requireView().findViewById<TextInputLayout>(ViewIds.tilName)!!.error = null
				requireView().findViewById<TextInputLayout>(ViewIds.tilShortName)!!.error = null
				requireView().findViewById<TextInputLayout>(ViewIds.tilDescription)!!.error = null
				requireView().findViewById<TextView>(ViewIds.tvSeriesError)!!.hide()
				val channelName = requireView().findViewById<TextInputEditText>(ViewIds.etName)!!.text.toString()
				val channelShortName = requireView().findViewById<TextInputEditText>(ViewIds.etShortName)!!.text.toString()
				val channelDescription = requireView().findViewById<TextInputEditText>(ViewIds.etDescription)!!.text.toString()
				// When the group has no chips the series value is null, but chips with none
				// checked give an empty list, so the presenter gets two different values.
				val selectedSeries = if (requireView().findViewById<ChipGroup>(ViewIds.seriesChipGroup)!!.childCount == 0) {
					null
				} else {
					requireView().findViewById<ChipGroup>(ViewIds.seriesChipGroup)!!
						.children
						.filterIsInstance<Chip>()
						.filter { it.isChecked }
						.map { it.tag as Series }
						.toList()
				}
				// Category wins over channel id: with a category the channel is created, otherwise
				// with a channel id it is updated, and if both are null nothing is sent even
				// though the item still counts as handled.
				presenter.category?.let { category ->
					presenter.view.showLoading()
					with(presenter) {
						launchIO {
							createChannel(
								name = channelName,
								shortName = channelShortName,
								description = channelDescription,
								category = category,
								series = selectedSeries
							)
						}
					}
				} ?: presenter.channelId?.let { channelId ->
					presenter.channelDetails = presenter.channelDetails?.copy(
						name = channelName,
						slug = channelShortName,
						series = selectedSeries
					)
					presenter.authorInfo = presenter.authorInfo?.copy(
						description = channelDescription
					)
					presenter.view.showLoading()
					with(presenter) {
						launchIO {
							updateChannel(
								name = channelName,
								shortName = channelShortName,
								series = selectedSeries,
								description = channelDescription
							)
						}
					}
				}
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setActivityTitle(
			title = if (args.channel == null) {
				R.string.title_new_channel
			} else {
				R.string.title_edit_channel_info
			}
		)
		args.channel?.run {
			requireView().findViewById<TextInputEditText>(ViewIds.etName)!!.setText(name)
			requireView().findViewById<TextInputEditText>(ViewIds.etShortName)!!.setText(slug)
		}
		args.generalInfo?.let { requireView().findViewById<TextInputEditText>(ViewIds.etDescription)!!.setText(it.description) }
		requireView().findViewById<TextInputEditText>(ViewIds.etName)!!.filters = arrayOf(RegexInputFilter(NamePatterns.NAME))
		requireView().findViewById<TextInputEditText>(ViewIds.etShortName)!!.filters = arrayOf(RegexInputFilter(NamePatterns.SHORT_NAME))
		// Series are loaded if the selected category or the author's first category requires them
		val requireSeries = presenter.category?.requireSeries == true ||
			presenter.authorInfo?.categories?.firstOrNull()?.requireSeries == true
		if (requireSeries) {
			with(presenter) {
				launchIO {
					updateSeries()
				}
			}
		}
	}

	override fun showChannelNameError(message: String) {
		requireView().findViewById<TextInputLayout>(ViewIds.tilName)!!.error = message
	}

	override fun showSeriesError(message: String) {
		requireView().findViewById<TextView>(ViewIds.tvSeriesError)!!.show()
		requireView().findViewById<TextView>(ViewIds.tvSeriesError)!!.text = message
	}

	override fun showChannelShortNameError(message: String) {
		requireView().findViewById<TextInputLayout>(ViewIds.tilShortName)!!.error = message
	}

	override fun showChannelDescriptionError(message: String) {
		requireView().findViewById<TextInputLayout>(ViewIds.tilDescription)!!.error = message
	}

	override fun showSeries(seriesList: List<Series>) {
		val chipGroup = requireView().findViewById<ChipGroup>(ViewIds.seriesChipGroup)!!
		// Emptying the group first keeps each inflated chip at the same index as its series in
		// seriesList.
		chipGroup.removeAllViews()
		seriesList.forEachIndexed { index, series ->
			layoutInflater.inflate(R.layout.merge_series_chip, chipGroup, true)
			(chipGroup.getChildAt(index) as Chip).apply {
				text = series.name
				tag = series
				// A chip starts checked only in edit mode and only when the channel's series list
				// contains this series.
				isChecked = args.channel?.let { it.series?.contains(series) } == true
			}
		}
		requireView().findViewById<ConstraintLayout>(ViewIds.seriesContainer)!!.show()
	}

	override fun showLoading() {
		// The same lazily made dialog instance is shown here and dismissed in hideLoading.
		progressDialog.show(childFragmentManager, CreateChannelFragment::class.java.simpleName)
	}

	override fun hideLoading() {
		progressDialog.dismiss()
	}

	override fun channelUpdated(channelDetails: ChannelDetails, authorInfo: AuthorGeneralInfo) {
		// The previous screen must listen with this exact key string and read the slug, name,
		// description and series entries.
		setFragmentResult(
			"com.valravel.motority.ui.fragment.channels.EditChannelFragment.extra.CHANGE_CHANNEL_KEY",
			bundleOf(
				"slug" to channelDetails.slug,
				"name" to channelDetails.name,
				"description" to authorInfo.description,
				"series" to channelDetails.series
			)
		)
		findNavController().popBackStack()
	}

	override fun navigateUp() {
		findNavController().navigateUp()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_create_channel, menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Both create and edit modes inflate this same layout.
		return inflater.inflate(R.layout.fragment_edit_channel, container, false)
	}
}
