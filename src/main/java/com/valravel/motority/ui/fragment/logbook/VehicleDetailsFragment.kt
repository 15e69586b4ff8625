/*
 * Edits one VehicleDetailsModel that the presenter holds as mModel; the fragment keeps no copy of
 * its own. Each input handled here, whether typed text or a dialog pick, replaces mModel through
 * changeModel with an altered copy and invalidates the options menu. Dialog picks then also redraw
 * all fields through updateFields. updateFields writes text only when it differs from what the
 * field already parses to, so the text listeners it triggers don't keep rewriting the model. The
 * presenter must be set before onViewCreated, which starts the load.
 */
package com.valravel.motority.ui.fragment.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.author.profile.LogbookEditView
import app.logbook.HandbookPropertySelectDialogFragment
import app.logbook.SelectCityDialogFragment
import app.logbook.SelectCountryDialogFragment
import app.logbook.SelectGenerationDialogFragment
import app.logbook.SelectMakeDialogFragment
import app.logbook.SelectModelDialogFragment
import app.logbook.VehicleDetailsCustomGenerationWatcher
import app.logbook.VehicleDetailsDescriptionWatcher
import app.logbook.VehicleDetailsFragmentArgs
import app.logbook.VehicleDetailsLicensePlateWatcher
import app.logbook.VehicleDetailsRideTypeListener
import app.logbook.VehicleDetailsYearOfIssueWatcher
import app.logbook.VehicleDetailsYearOfPurchaseWatcher
import app.ui.dialog.ProgressDialogFragment
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleProperty
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.model.users.Country
import com.valravel.motority.R
import com.valravel.motority.model.logbook.VehicleDetailsModel
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.views.SelectableOptionView
import unnamed.VehicleDetailsClickListener

/**
 * Vehicle details of a logbook: make, model, generation, years, properties, ride type, country and
 * city. Without a slug (creation) the accept item goes on to EditLogbookFragment with the details;
 * with a slug (editing) it saves them and hands the slug back as CHANGE_LOGBOOK_KEY.
 */
class VehicleDetailsFragment : BaseFragment(), LogbookEditView {

    /**
     * onViewCreated reads it directly on the first pass, so it has to be assigned before the view
     * is created.
     */
    lateinit var presenter: VehicleDetailsPresenter

    /**
     * Parsed from the arguments bundle on first access; a fragment started without arguments
     * throws IllegalStateException at that point.
     */
    private val args by NavArgsLazy(VehicleDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * One dialog per fragment, built on first use; that first use may be hideLoadingDialog, even
     * if the dialog was never shown.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_updating))
    }

    // The presenter outlives the view (back stack), so the details are loaded once per fragment.
    private var loadStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vehicle_details, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu isn't called and the accept item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_create_channel, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A slug means an existing logbook is being edited; without one, a new one is being
        // created.
        setActivityTitle(if (args.slug != null) R.string.title_edit_vehicle_info else R.string.title_new_vehicle_logbook)

        editText(R.id.etCustom).addTextChangedListener(VehicleDetailsDescriptionWatcher(this))
        editText(R.id.etCustomGeneration).addTextChangedListener(VehicleDetailsCustomGenerationWatcher(this))
        editText(R.id.etYearOfIssue).addTextChangedListener(VehicleDetailsYearOfIssueWatcher(this))
        editText(R.id.etYearOfPurchase).addTextChangedListener(VehicleDetailsYearOfPurchaseWatcher(this))
        editText(R.id.etLicensePlate).addTextChangedListener(VehicleDetailsLicensePlateWatcher(this))
        // Blank text is stored as null, so "   " leaves vin unset; vin is not among the fields
        // checkFields requires.
        editText(R.id.etVin).doOnTextChanged { text, _, _, _ ->
            changeModel { it.copy(vin = text?.toString()?.ifBlank { null }) }
        }
        // Typing clears any mark left by checkFields. Text that doesn't parse, such as "1.6l",
        // stores null, and the next accept reports the field as empty.
        editText(R.id.etEngineDisplacement).doOnTextChanged { text, _, _, _ ->
            til(R.id.tilEngineDisplacement).error = null
            changeModel { it.copy(engineDisplacement = text?.toString()?.toFloatOrNull()) }
        }
        // Whole numbers only: "150" stores 150, while "150.5" stores null.
        editText(R.id.etHorsePower).doOnTextChanged { text, _, _, _ ->
            til(R.id.tilHorsePower).error = null
            changeModel { it.copy(horsepower = text?.toString()?.toIntOrNull()) }
        }
        // The group starts empty; updateRideTypes adds its buttons on the first redraw.
        requireView().findViewById<RadioGroup>(R.id.radioGroupRide)!!
            .setOnCheckedChangeListener(VehicleDetailsRideTypeListener(this))

        // These three listeners differ only by the index passed along with the fragment.
        option(R.id.sovMake).setOnClickListener(VehicleDetailsClickListener(0, this))
        option(R.id.sovModel).setOnClickListener(VehicleDetailsClickListener(1, this))
        option(R.id.sovCity).setOnClickListener(VehicleDetailsClickListener(2, this))
        // Generation and country are wired directly to private methods of this fragment.
        option(R.id.sovGeneration).setOnClickListener { showSelectGenerationDialog() }
        option(R.id.sovCountry).setOnClickListener { showSelectCountryDialog() }
        // The property lists are read from presenter.profile at click time, so they show whatever
        // the load has put there. Each lambda names the model field the pick goes to.
        option(R.id.sovColor).setOnClickListener {
            showPropertyDialog(presenter.profile.colors, R.string.title_choose_color) { m, p -> m.copy(color = p) }
        }
        option(R.id.sovEngine).setOnClickListener {
            showPropertyDialog(presenter.profile.engineTypes, R.string.title_choose_engine) { m, p -> m.copy(engine = p) }
        }
        option(R.id.sovTransmission).setOnClickListener {
            showPropertyDialog(presenter.profile.transmissions, R.string.title_choose_transmission) { m, p ->
                m.copy(transmission = p)
            }
        }
        option(R.id.sovDrivetrain).setOnClickListener {
            showPropertyDialog(presenter.profile.drivetrainTypes, R.string.title_choose_drivetrain) { m, p ->
                m.copy(drivetrain = p)
            }
        }

        // showLoading hides the scroll view first, which keeps the accept item inert until
        // hideLoading shows the form. Inside with(presenter), initialLoad is the presenter's, and
        // it gets the slug, vehicle type, general info, make and model from the arguments.
        if (!loadStarted) {
            loadStarted = true
            presenter.viewState.showLoading()
            with(presenter) {
                launchIO {
                    initialLoad(args.slug, args.vehicleType, args.generalInfo, args.make, args.model)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items are left to the default handling.
        if (item.itemId != R.id.menu_accept) return super.onOptionsItemSelected(item)
        ViewUtils.hideKeyboard(activity)
        // Nothing is sent before the details are loaded or while a required field is empty.
        if (loadStarted && requireView().findViewById<ScrollView>(R.id.scrollView)!!.visibility == View.VISIBLE &&
            checkFields(presenter.mModel)) {
            // Creation hands the current model on to the next screen without saving. Editing shows
            // the progress dialog and leaves the save to the presenter.
            if (args.slug == null) {
                presenter.viewState.navigateToEditLogbook(presenter.mModel)
            } else {
                presenter.viewState.showLoadingDialog()
                presenter.onAcceptClicked()
            }
        }
        // Returns true even when nothing was sent, so the accept tap is always consumed here.
        return true
    }

    /**
     * Marks every required field that is still empty and returns whether all are filled.
     */
    private fun checkFields(details: VehicleDetailsModel): Boolean {
        val error = getString(R.string.vehicle_details_field_error_msg)
        // valid only ever goes from true to false. check runs for every field without stopping
        // early, so all empty fields are marked in one pass; with only the make chosen, 11 fields
        // are marked and false is returned.
        var valid = true
        fun check(filled: Boolean, show: () -> Unit) {
            if (!filled) {
                show()
                valid = false
            }
        }
        check(details.make != null) { option(R.id.sovMake).error = error }
        // A typed custom name also satisfies this check. The mark goes to the custom field when
        // that is the field shown, that is, when the make or the model is the default, which
        // matches updateFields.
        check(details.model != null || details.customMakeOrModel != null) {
            if (details.isDefaultMake || details.isDefaultModel) til(R.id.tilCustom).error = error
            else option(R.id.sovModel).error = error
        }
        check(details.yearOfIssue != null) { til(R.id.tilYearOfIssue).error = error }
        check(details.yearOfPurchase != null) { til(R.id.tilYearOfPurchase).error = error }
        check(details.color != null) { option(R.id.sovColor).error = error }
        check(details.engine != null) { option(R.id.sovEngine).error = error }
        check(details.engineDisplacement != null) { til(R.id.tilEngineDisplacement).error = error }
        check(details.transmission != null) { option(R.id.sovTransmission).error = error }
        check(details.horsepower != null) { til(R.id.tilHorsePower).error = error }
        check(details.drivetrain != null) { option(R.id.sovDrivetrain).error = error }
        check(details.country != null) { option(R.id.sovCountry).error = error }
        check(details.city != null) { option(R.id.sovCity).error = error }
        return valid
    }

    override fun updateFields(details: VehicleDetailsModel) {
        // A default make or model shows no name; its text lives in the custom field that the line
        // below reveals.
        option(R.id.sovMake).value = details.make?.takeUnless { details.isDefaultMake }?.name
        option(R.id.sovModel).value = details.model?.takeUnless { details.isDefaultModel }?.name
        ViewUtils.setVisible(til(R.id.tilCustom), details.isDefaultMake || details.isDefaultModel, 0, 2)
        option(R.id.sovGeneration).value = details.generation?.takeUnless { details.isDefaultGeneration }?.name
        ViewUtils.setVisible(til(R.id.tilCustomGeneration), details.isDefaultGeneration, 0, 2)
        option(R.id.sovColor).value = details.color?.label
        option(R.id.sovEngine).value = details.engine?.label
        option(R.id.sovTransmission).value = details.transmission?.label
        option(R.id.sovDrivetrain).value = details.drivetrain?.label
        option(R.id.sovCountry).value = details.country?.title
        option(R.id.sovCity).value = details.city?.name
        // Text fields are refreshed from the model only through setText's comparison, never
        // overwritten blindly.
        setText(R.id.etCustom, details.customMakeOrModel)
        setText(R.id.etCustomGeneration, details.customGeneration)
        // Numeric fields compare parsed values. Text "2015" against a yearOfIssue of 2015 counts
        // as equal, so the field is left alone and no watcher fires.
        setText(R.id.etYearOfIssue, details.yearOfIssue) { it.toIntOrNull() }
        setText(R.id.etYearOfPurchase, details.yearOfPurchase) { it.toIntOrNull() }
        setText(R.id.etEngineDisplacement, details.engineDisplacement) { it.toFloatOrNull() }
        setText(R.id.etHorsePower, details.horsepower) { it.toIntOrNull() }
        setText(R.id.etVin, details.vin)
        // The plate is compared as typed, without turning blank text into null.
        setText(R.id.etLicensePlate, details.licensePlate) { it }
        updateRideTypes(details.ownership)
    }

    /**
     * One radio button per ownership type of the handbook, tagged with its Integer value, which is
     * what VehicleDetailsRideTypeListener stores.
     */
    private fun updateRideTypes(ownership: Int) {
        val group = requireView().findViewById<RadioGroup>(R.id.radioGroupRide)!!
        // Buttons are created only on the first call; later calls only move the check.
        if (group.childCount == 0) {
            presenter.profile.ownershipTypes.forEach { type ->
                group.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    text = type.label
                    // A value that isn't a number gives a null tag, which no ownership matches.
                    tag = type.value.toIntOrNull()
                })
            }
        }
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            // tag and ownership compare as boxed Integers, so ownership 2 checks the button tagged
            // 2. An already checked button is left alone, so the change listener isn't called
            // again.
            if (button.tag == ownership && !button.isChecked) group.check(button.id)
        }
    }

    /** Sets the text only when it says something else, so the watchers don't loop. */
    private fun setText(id: Int, value: Any?, parse: (String) -> Any? = { it.ifBlank { null } }) {
        val editText = editText(id)
        // For example, the field shows "1.60" and the model holds 1.6f. Both parse to 1.6, so the
        // user's text stays as typed. A null value clears the field.
        if (parse(editText.text.toString()) != value) editText.setText(value?.toString())
    }

    override fun invalidateOptionMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun showSelectMakeDialog(vehicleType: VehicleType) {
        SelectMakeDialogFragment.newInstance(vehicleType, R.string.title_choose_make, { make: HandbookMake? ->
            changeModel {
                // Picking the same make keeps the model and the generation; another make, or none,
                // clears both, since they belonged to the old make.
                if (make == it.make) it else it.copy(make = make, model = null, generation = null)
            }
            presenter.viewState.updateFields(presenter.mModel)
        }, true).show(childFragmentManager, null)
    }

    override fun showSelectModelDialog(make: HandbookMake, vehicleType: VehicleType) {
        // A custom make has no handbook models: its model is typed into the custom field.
        if (presenter.mModel.isDefaultMake) return
        // A new model clears the generation chosen for the old one, and the same model keeps it.
        SelectModelDialogFragment.newInstance(vehicleType, make, R.string.title_choose_model, { model: HandbookModel? ->
            changeModel { if (model == it.model) it else it.copy(model = model, generation = null) }
            presenter.viewState.updateFields(presenter.mModel)
        }, true).show(childFragmentManager, null)
    }

    private fun showSelectGenerationDialog() {
        // No dialog opens until a model is chosen; a model without generations offers an empty
        // list.
        val model = presenter.mModel.model ?: return
        SelectGenerationDialogFragment().apply {
            mGenerations = model.generations ?: listOf()
            titleResId = R.string.title_choose_generation
            selectedCallback = { generation ->
                changeModel { it.copy(generation = generation) }
                presenter.viewState.updateFields(presenter.mModel)
            }
        }.show(childFragmentManager, null)
    }

    private fun showSelectCountryDialog() {
        SelectCountryDialogFragment().apply {
            titleResId = R.string.title_countries
            // A different country clears the city; the same country keeps it.
            selectedCallback = { country ->
                changeModel { if (country == it.country) it else it.copy(country = country, city = null) }
                presenter.viewState.updateFields(presenter.mModel)
            }
        }.show(childFragmentManager, null)
    }

    override fun showSelectCityDialog(country: Country) {
        // Cities are offered for the country passed in, not for the one in the model.
        SelectCityDialogFragment().apply {
            mCountry = country
            titleResId = R.string.title_choose_city
            selectedCallback = { city ->
                changeModel { it.copy(city = city) }
                presenter.viewState.updateFields(presenter.mModel)
            }
        }.show(childFragmentManager, null)
    }

    private fun showPropertyDialog(
        props: List<VehicleProperty>,
        title: Int,
        change: (VehicleDetailsModel, VehicleProperty) -> VehicleDetailsModel
    ) {
        HandbookPropertySelectDialogFragment().apply {
            this.props = props
            titleResId = title
            // The cast requires the dialog to hand back only VehicleProperty items. The label
            // makes the presenter used here the fragment's, inside the dialog's apply block.
            selectedCallback = { property ->
                changeModel { change(it, property as VehicleProperty) }
                this@VehicleDetailsFragment.presenter.let { it.viewState.updateFields(it.mModel) }
            }
        }.show(childFragmentManager, null)
    }

    private fun changeModel(change: (VehicleDetailsModel) -> VehicleDetailsModel) {
        // The one path by which this fragment writes the model: the new copy replaces mModel, and
        // the menu is invalidated after every edit.
        presenter.mModel = change(presenter.mModel)
        presenter.viewState.invalidateOptionMenu()
    }

    override fun navigateToEditLogbook(details: VehicleDetailsModel) {
        // Passes the unsaved details under "vehicle_details" with a null slug, the same creation
        // case as this fragment.
        findNavController().navigate(
            R.id.action_vehicleDetailsFragment_to_editLogbookFragment,
            bundleOf("vehicle_details" to details, "slug" to null),
            null
        )
    }

    /**
     * Only the edit flow saves here: the slug goes back to ManageLogbookFragment, which reloads.
     */
    override fun onLogbookUpdated(logbookId: String) {
        // The result is set before navigateUp, so it is waiting for ManageLogbookFragment's
        // listener when that screen starts again.
        setFragmentResult(
            "com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment.extra.CHANGE_LOGBOOK_KEY",
            bundleOf("slug" to logbookId),
        )
        findNavController().navigateUp()
    }

    override fun showLoading() {
        // The form is hidden while loading, and onOptionsItemSelected ignores accept while it is
        // hidden.
        ViewUtils.setVisible(requireView().findViewById<ProgressBar>(R.id.pbLoading)!!, false, 0, 3)
        ViewUtils.hide(requireView().findViewById<ScrollView>(R.id.scrollView)!!)
    }

    override fun hideLoading() {
        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.pbLoading)!!)
        // Showing the form again is what lets accept through.
        ViewUtils.setVisible(requireView().findViewById<ScrollView>(R.id.scrollView)!!, false, 0, 3)
    }

    override fun showLoadingDialog() {
        progressDialog.show(childFragmentManager, VehicleDetailsFragment::class.java.simpleName)
    }

    override fun hideLoadingDialog() {
        // dismiss runs only for a dialog that is added, so hiding twice, or hiding before showing,
        // does nothing.
        if (progressDialog.isAdded) progressDialog.dismiss()
    }

    override fun onDestroyView() {
        // The keyboard is closed while the view still exists.
        ViewUtils.hideKeyboard(activity)
        super.onDestroyView()
    }

    /**
     * These helpers work only while the view exists: requireView throws before onCreateView and
     * after onDestroyView, and !! throws for an id that is missing from the layout.
     */
    private fun editText(id: Int) = requireView().findViewById<EditText>(id)!!

    private fun til(id: Int) = requireView().findViewById<TextInputLayout>(id)!!

    private fun option(id: Int) = requireView().findViewById<SelectableOptionView>(id)!!
}
