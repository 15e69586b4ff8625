/*
 * Runs the channel settings screen: it takes the channel and author info from saved state or
 * navigation arguments and keeps them on the presenter as the shared working copy. Edits come back
 * through a fragment result, which updates that copy. The edit, assign-staff and verification rows
 * open their screens with the copy's data or the author argument, and the delete row asks for
 * confirmation first. Back navigation reopens the channel screen under the new slug when the slug
 * changed. onCreate must seed the presenter before any result or click reads it, and
 * onSaveInstanceState stores the copy so the next onCreate takes it over the arguments.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channels.view.DetailView
import app.ui.ids.ViewIds
import app.util.ViewUtils
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.ChannelSettingsPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import javax.inject.Inject
import ui.channel.navigation.ChannelArgs
import ui.channel.navigation.ChannelSettingsFragmentArgs
import ui.channel.navigation.DismissClickListener
import ui.channel.navigation.ActionChannelSettingsToUpdateChannel
import ui.channel.navigation.AuthorVerificationDirections
import androidx.core.os.bundleOf
import com.valravel.domain.model.channels.Series
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import ui.channel.navigation.RemoveChannelClickListener
import kotlin.reflect.KClass

class ChannelSettingsFragment : BaseFragment(), DetailView {

    /**
     * Holds mChannel and generalInfo, which every handler here reads and writes instead of the
     * original navigation arguments.
     */
    @Inject
    lateinit var presenter: ChannelSettingsPresenter

    val navArgs : ChannelSettingsFragmentArgs by navArgs()

    private val title = "Manage Channel"

    override fun getScreenName(): String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val channel = navArgs.channel
        val generalInfo = navArgs.generalInfo

        // The presenter state is seeded from the saved state, else the arguments, first, because
        // the result listener copies from it.
        presenter.mChannel = savedInstanceState?.getSerializable("current_channel") as? ChannelDetails ?: channel
        presenter.generalInfo = savedInstanceState?.getSerializable("current_general_info") as? AuthorGeneralInfo ?: generalInfo

        // The listener is registered in onCreate, so results that arrive while this screen is in
        // the back stack are still applied when it resumes.
        setFragmentResultListener("com.valravel.motority.ui.fragment.channels.EditChannelFragment.extra.CHANGE_CHANNEL_KEY") {_, bundle ->

            val newSlug = bundle.getString("slug")
            // A missing slug is stored as an empty string, but the check below compares the raw
            // nullable value.
            val slug = newSlug ?: ""
            // The default covers a missing key, so the assertion only satisfies the nullable
            // platform type.
            val name = bundle.getString("name", "")!!
            val description = bundle.getString("description", "")!!
            @Suppress("UNCHECKED_CAST")
            val images = bundle.getSerializable("series") as? List<Series>

            presenter.mChannel = presenter.mChannel.copy(name = name, slug = slug, series = images)
            // Stays null if no general info was given.
            presenter.generalInfo = presenter.generalInfo?.copy(description = description)

            // This compares against the original argument slug. For example, after renaming "a" to
            // "b", a later result that keeps "b" still triggers a reload, because "a" differs from
            // "b".
            if(navArgs.channel.slug != newSlug) {
                presenter.loadAssignedUsers()
            }
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (navArgs.channel.slug != presenter.mChannel.slug) {
                    findNavController().navigate(
                        R.id.ChannelFragment, ChannelArgs(presenter.mChannel.slug).toBundle(),
                        NavOptions.Builder().setLaunchSingleTop(false)
                            .setPopUpTo(R.id.ChannelFragment, true)
                            .build()
                        )
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Passing this as owner ties the callback to the fragment's lifecycle, so it stops
        // handling back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These values let onCreate restore unsaved edits after recreation instead of reverting to
        // the arguments.
        outState.putSerializable("current_channel", presenter.mChannel)
        outState.putSerializable("current_general_info", presenter.generalInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row is made visible only for unverified authors; otherwise it keeps its layout
        // visibility.
        if(!navArgs.author.verified){
            ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(ViewIds.containerRequestVerification)!!)
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.containerEditChannel)!!.setOnClickListener {
            // No category: the edit screen gets the current channel and general info.
            findNavController().navigate(ActionChannelSettingsToUpdateChannel(
                null, presenter.mChannel, presenter.generalInfo
            ))
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.containerAssignPerson)!!.setOnClickListener {
            // Uses the current slug, which may differ from the argument after an edit.
            val args = bundleOf("slug" to presenter.mChannel.slug)

            findNavController().navigate(R.id.action_channelSettingsFragment_to_assignStaffFragment, args)
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.containerRequestVerification)!!.setOnClickListener {
            findNavController().navigate(AuthorVerificationDirections(navArgs.author))
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.containerDeleteChannel)!!.setOnClickListener {
            showRemoveChannelDialog()
        }

        // Shows the count from the arguments at once, before the presenter loads the current
        // staff.
        showAssignedUsers(navArgs.channel.staffCount)
        presenter.loadAssignedUsers()
    }

    // Asks for confirmation before removing the channel; does nothing without a context
    fun showRemoveChannelDialog() = context?.let {
        AlertDialog.Builder(it)
            .setTitle(R.string.remove_channel_dialog_title)
            .setMessage(R.string.remove_channel_dialog_message)
            .setPositiveButton(android.R.string.yes, RemoveChannelClickListener(this))
            .setNegativeButton(android.R.string.no, DismissClickListener.INSTANCE)
            .create()
            .show()
    }

    // Navigation callback; this screen reports nothing.
    fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    override fun onChannelRemoved() {
        // The pop includes ChannelFragment, so the user does not return to the removed channel's
        // page.
        findNavController().popBackStack(R.id.ChannelFragment, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_channel_settings, container, false)
    }

    override fun showAssignedUsers(usersCount: Int) {
        // A count of zero shows the plain hint; any other count, for example 3, fills the template
        // with 3.
        val text = if(usersCount == 0) {
            getString(R.string.hint_assign_channel_msg)
        }else{
            getString(R.string.hint_assign_channel_template, usersCount)
        }

        // requireView throws if the view is gone, so this must only be called while the view
        // exists.
        requireView().findViewById<TextView>(ViewIds.tvAssignMessage)!!.text = text
    }
}
