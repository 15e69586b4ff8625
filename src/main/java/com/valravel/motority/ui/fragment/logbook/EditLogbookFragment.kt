/*
 * Serves as the last step of creating a vehicle logbook, or as the editor of an existing one when
 * a slug navigation argument is present. onViewCreated attaches text watchers, shows the spinner
 * and starts presenter.initialLoad on IO. The presenter then calls back showLogbook,
 * updatePreviewName and the loading methods. The accept menu item clears field errors and launches
 * updateLogbook behind a progress dialog. Success arrives in onLogbookCreated, which either opens
 * the new logbook or returns a fragment result and navigates up, then notifies MainActivity.
 */
package com.valravel.motority.ui.fragment.logbook

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.author.profile.LogbookCreateView
import app.ui.dialog.ProgressDialogFragment
import app.logbook.EditLogbookDescriptionWatcher
import app.logbook.EditLogbookFragmentArgs
import app.logbook.VehicleNameTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.R
import com.valravel.motority.model.logbook.VehicleDetailsModel
import com.valravel.motority.presentation.presenters.logbook.EditLogbookPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import app.util.ViewUtils

class EditLogbookFragment : BaseFragment(),
    LogbookCreateView {
    lateinit var presenter: EditLogbookPresenter

    /**
     * Arguments are parsed on first access; a fragment created without an arguments bundle throws
     * IllegalStateException here.
     */
    private val navArgs by NavArgsLazy(EditLogbookFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val fragmentArgs get() = navArgs

    /**
     * The property getter would otherwise compile to getScreenName() and clash with the overridden
     * function below, so it gets a different JVM name.
     */
    @get:JvmName("lazyScreenName")
    private val screenName by lazy(::getCurrentScreenName)

    override fun getScreenName(): String? = screenName

    /**
     * Computed once through the lazy delegate; a non-null slug means an existing logbook is being
     * edited.
     */
    private fun getCurrentScreenName(): String {
        return if (fragmentArgs.slug != null) {
            "Edit Vehicle Log Book Info"
        } else {
            "Create Log Book. Last Step"
        }
    }

    /**
     * Created once and reused, so the same dialog instance is shown and dismissed across repeated
     * saves.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_updating))
    }

    @SuppressLint("SetTextI18n")
    override fun updatePreviewName(details: VehicleDetailsModel) {
        val name = details.name
        var nameSeparator = ""
        if (!name.isNullOrBlank()) nameSeparator += ": " + details.name
        // The handbook model name wins over custom text; the value is empty when both are null.
        val model = details.model?.name ?: details.customMakeOrModel ?: ""
        val make = details.make?.name ?: ""
        requireView().findViewById<TextView>(R.id.tvNamePreview)!!.text = "$make $model$nameSeparator"
    }

    override fun showLogbook(details: VehicleDetailsModel) {
        updatePreviewName(details)
        with(requireView()) {
            // setText fires the watchers registered in onViewCreated, since they are attached
            // before the initial load starts.
            findViewById<TextInputEditText>(R.id.etName)!!.setText(details.name)
            findViewById<TextInputEditText>(R.id.etDescription)!!.setText(details.description)
        }
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Without a slug argument this was a creation, so navigation goes forward to the logbook
     * screen with the new slug. Otherwise the slug is published as a fragment result under that
     * key and the screen pops back.
     */
    override fun onLogbookCreated(slug: String) {
        if (fragmentArgs.slug == null) {
            val bundle = Bundle().apply {
                putString("slug", slug)
            }
            findNavController().navigate(R.id.action_editLogbookFragment_to_logbookFragment, bundle, null)
        } else {
            setFragmentResult(
                "com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment.extra.CHANGE_LOGBOOK_KEY",
                bundleOf("slug" to slug),
            )
            findNavController().navigateUp()
        }

        // Runs after either branch; hosts that are not MainActivity are skipped by the type check.
        val mainActivity = activity
        if (mainActivity is MainActivity) {
            mainActivity.onLogbookChanged()
        }
    }

    override fun showLoadingDialog() {
        progressDialog.show(
            childFragmentManager,
            EditLogbookFragment::class.java.simpleName,
        )
    }

    override fun hideLoadingDialog() = progressDialog.dismiss()

    override fun onDestroyView() {
        ViewUtils.hideKeyboard(activity)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the accept item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This menu resource supplies the menu_accept item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_create_channel, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_logbook, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items go to super. For accept, old errors are cleared first so only new validation
        // messages show. When presenter.vehicleDetails is null nothing is saved, but the item is
        // still reported as handled.
        if (item.itemId != R.id.menu_accept) return super.onOptionsItemSelected(item)
        ViewUtils.hideKeyboard(activity)
        clearFieldErrors()
        presenter.vehicleDetails?.let {
            presenter.viewState.showLoadingDialog()
            // Failures from updateLogbook are routed to presenter.onUpdateError instead of
            // propagating.
            presenter.launchIO(onError = presenter::onUpdateError) { presenter.updateLogbook(it) }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityTitle(if (fragmentArgs.slug != null) {
            R.string.title_edit_vehicle_info
        } else {
            R.string.title_new_vehicle_logbook
        })
        // The watchers are attached before initialLoad, so they also see the text filled in by
        // showLogbook.
        with(requireView()) {
            findViewById<TextInputEditText>(R.id.etName)!!.addTextChangedListener(
                VehicleNameTextWatcher(this@EditLogbookFragment),
            )

            findViewById<TextInputEditText>(R.id.etDescription)!!.addTextChangedListener(
                EditLogbookDescriptionWatcher(this@EditLogbookFragment),
            )
        }

        val slug = fragmentArgs.slug
        val vehicleDetails = fragmentArgs.vehicleDetails

        // With neither a slug to edit nor details to create from there is nothing to show, so the
        // screen leaves immediately.
        if (slug == null && vehicleDetails == null) {
            presenter.viewState.navigateUp()
        } else {
            presenter.viewState.showLoading()
            // The presenter receives both arguments as they are, either of which may be null.
            presenter.launchIO { presenter.initialLoad(slug, vehicleDetails) }
        }
    }

    override fun showNameError(message: String) {
        with(requireView()) {
            findViewById<TextInputLayout>(R.id.tilName)!!.error = message
        }
    }

    override fun showDescriptionError(errorMsg: String) {
        with(requireView()) {
            findViewById<TextInputLayout>(R.id.tilDescription)!!.error = errorMsg
        }
    }

    /**
     * Assigning null to a TextInputLayout error removes the message shown under the field.
     */
    fun clearFieldErrors() {
        with(requireView()) {
            findViewById<TextInputLayout>(R.id.tilName)!!.error = null
            findViewById<TextInputLayout>(R.id.tilDescription)!!.error = null
        }
    }

    override fun showLoading() {
        // Shows the spinner and hides the form group while data loads; hideLoading below does the
        // reverse.
        ViewUtils.setVisible(requireView().findViewById<ProgressBar>(R.id.pbLoading)!!, false, 0, 3)
        ViewUtils.hide(requireView().findViewById<Group>(R.id.mainGroup)!!)
    }

    override fun hideLoading() {
        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.pbLoading)!!)
        ViewUtils.setVisible(requireView().findViewById<Group>(R.id.mainGroup)!!, false, 0, 3)
    }
}
