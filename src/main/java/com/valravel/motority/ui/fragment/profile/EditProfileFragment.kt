/*
 * Runs the profile editing screen. onCreate builds the presenter's model from the navigation
 * arguments, and onViewCreated fills the form from that model and wires listener objects that call
 * back into the fragment. A bottom sheet holds a searchable, paged country list; its Groupie
 * adapter shows the countries section first, with a placeholder section below it for the
 * pagination loading row. The accept menu item checks the birth date, writes it into the model,
 * and then asks the presenter to save. The presenter answers through the AccountView callbacks:
 * updateCountries, the loading toggles, profileUpdated and onError.
 */
package com.valravel.motority.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.data.exceptions.FormValidationException
import com.valravel.domain.model.users.Country
import com.valravel.motority.R
import r.a.a.d.profile.AuthorProfile
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter
import app.post.detail.AccountView
import app.ui.dialog.ProgressDialogFragment
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import app.ui.adapter.country.CountryItem
import app.ui.adapter.pagination.PaginationItem
import app.navigation.TimeAgoFormatter
import app.navigation.NamePatterns
import app.navigation.RegexInputFilter
import app.navigation.profile.BioTextWatcher
import app.navigation.profile.CountryClickListener
import app.navigation.profile.EditProfileBottomSheetCallback
import app.navigation.profile.EditProfileClickListener
import app.navigation.profile.EditProfileFragmentArgs
import app.navigation.profile.EditProfileQueryListener
import app.navigation.profile.EditProfileScrollListener
import app.navigation.profile.GeneralInfoTextWatcher
import app.navigation.profile.GenderMenuItemListener
import app.navigation.profile.NameTextWatcher
import app.navigation.profile.UsernameFocusListener
import app.navigation.profile.UsernameTextWatcher
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.hideKeyboard
import com.valravel.motority.ui.utils.visible

import java.text.DateFormatSymbols
import java.util.Locale

import org.joda.time.LocalDate

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class EditProfileFragment : BaseFragment(), AccountView {

    /**
     * Must be assigned before onCreate, because onCreate writes presenter.model; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: EditProfilePresenter

    override fun getScreenName(): String = title

    private var acceptMenuItem: MenuItem? = null

    private val navArgs by navArgs<EditProfileFragmentArgs>()

    @JvmField var dataLoaded = true
    /**
     * Receives a PaginationItem on each showPaginationLoading call and is emptied by
     * hidePaginationLoading and by every updateCountries.
     */
    @JvmField val placeholderGroup = Section()
    private val countriesGroup = Section()
    /**
     * The sections are added in this order so the loading row always sits below the country rows.
     */
    private val countriesAdapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(countriesGroup, placeholderGroup))
    }
    private val title = "Edit Profile"

    /**
     * Lazy, so getString runs only when loading is first shown or hidden, after the fragment is
     * attached; the same dialog instance is reused each time.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(
            getString(R.string.progress_dialog_updating)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The view code and updateBirthDate both read this model, and updateBirthDate replaces its
        // userDetails, so it must exist before onViewCreated runs.
        presenter.model = AuthorProfile(
            navArgs.userDetails, navArgs.generalInfo
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextInputEditText>(R.id.etFirstName)
            .addTextChangedListener(NameTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.etLastName)
            .addTextChangedListener(BioTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.etUsername)
            .addTextChangedListener(UsernameTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.etUsername)
            .setOnFocusChangeListener(UsernameFocusListener(this))
        view.findViewById<TextInputEditText>(R.id.etBio)
            .addTextChangedListener(GeneralInfoTextWatcher(this))
        // The day field gets two separate watchers, one here and one on the next statement.
        view.findViewById<TextInputEditText>(R.id.etDay)
            .addTextChangedListener(DayTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.etDay)
            .addTextChangedListener(DayInputWatcher(this))
        view.findViewById<AutoCompleteTextView>(R.id.etMonth)
            .addTextChangedListener(MonthTextWatcher(this))
        view.findViewById<FrameLayout>(R.id.containerGender)
            .setOnClickListener(EditProfileClickListener(this))

        val bottomSheetBehavior = BottomSheetBehavior.from(
            view.findViewById<View>(R.id.llBottomSheet)
        )
        // The sheet starts hidden. The country row expands it and the collapse button hides it
        // again.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(EditProfileBottomSheetCallback(this))

        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.title_countries)
        view.findViewById<FrameLayout>(R.id.containerCountry).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        view.findViewById<ImageButton>(R.id.ibCollapse).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        view.findViewById<SearchView>(R.id.svCountryQuery)
            .setOnQueryTextListener(EditProfileQueryListener(this))

        countriesAdapter.setOnItemClickListener(CountryClickListener(this))

        view.findViewById<RecyclerView>(R.id.rvCountries)
            .apply {

                layoutManager = LinearLayoutManager(this.context)
                // The `!!` cannot fail because layoutManager was assigned on the line above.
                addOnScrollListener(EditProfileScrollListener(this, layoutManager!!, this@EditProfileFragment))
                adapter = countriesAdapter
            }

        // Month names come from the default locale and are capitalized with Locale.ROOT;
        // updateBirthDate matches them ignoring case, so either capitalization is accepted.
        val monthsAdapter = ArrayAdapter(
            requireContext(), R.layout.support_simple_spinner_dropdown_item,
            DateFormatSymbols().months.map { it.capitalize(Locale.ROOT) })
        view.findViewById<AutoCompleteTextView>(R.id.etMonth).setAdapter(monthsAdapter)

        // Each filter is appended to the field's existing filters rather than replacing them, so
        // filters already set on the field stay in effect.
        val nameFilter = RegexInputFilter(NamePatterns.NAME)
        view.findViewById<TextInputEditText>(R.id.etFirstName).apply {
            val fs = filters
            filters = fs + nameFilter
        }
        view.findViewById<TextInputEditText>(R.id.etLastName).apply {
            val fs = filters
            filters = fs + nameFilter
        }
        view.findViewById<TextInputEditText>(R.id.etUsername).apply {
            val fs = filters
            filters = fs + RegexInputFilter(NamePatterns.SHORT_NAME)
        }

        val details = presenter.model.userDetails
        view.findViewById<TextInputEditText>(R.id.etFirstName).setText(details.firstname)
        view.findViewById<TextInputEditText>(R.id.etLastName).setText(details.surname)
        view.findViewById<TextInputEditText>(R.id.etUsername).setText(details.slug)
        // A null country shows the "not specified" hint.
        view.findViewById<TextView>(R.id.tvCountryValue)
            .setText(details.country?.title ?: getString(R.string.hint_not_specified))
        details.birthDate?.let { date ->

            val birthDate = LocalDate.parse(date)
            view.findViewById<TextInputEditText>(R.id.etDay).setText(birthDate.dayOfMonth.toString())
            // Passing false as the filter argument sets the text without starting autocomplete
            // filtering, so the dropdown does not pop up.
            view.findViewById<AutoCompleteTextView>(R.id.etMonth)
                .setText(
                    DateFormatSymbols().months[birthDate.monthOfYear - 1].capitalize(),
                    false
                )
            view.findViewById<TextInputEditText>(R.id.etYear).setText(birthDate.year.toString())
        }
        // Only the exact strings "male" and "female" are mapped; any other value, including null,
        // shows "not specified".
        view.findViewById<TextView>(R.id.tvGenderValue)
            .setText(
                getString(
                    when (details.gender) {
                        "male" -> R.string.user_gender_male
                        "female" -> R.string.user_gender_female
                        else -> R.string.hint_not_specified
                    }
                )
            )
        // The bio comes straight from the navigation argument, not from presenter.model.
        view.findViewById<TextInputEditText>(R.id.etBio)
            .setText(navArgs.generalInfo.description)
    }

    override fun onDestroyView() {
        activity.hideKeyboard()
        val rvCountries = requireView().findViewById<RecyclerView>(R.id.rvCountries)
        // The adapter is a fragment field that outlives the view, so it is detached here to
        // release the destroyed RecyclerView.
        rvCountries.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_accept -> {
                activity.hideKeyboard()
                // A completely empty birth date is accepted and left unchanged
                val isDateValid = Pair(
                    requireView().findViewById<TextInputEditText>(R.id.etYear).text,
                    requireView().findViewById<TextInputEditText>(R.id.etDay).text
                ).let {
                    requireView().findViewById<AutoCompleteTextView>(R.id.etMonth).text.let { month ->

                        it.first.isNullOrBlank() && it.second.isNullOrBlank() && month.isNullOrBlank()
                    }
                }.let {
                    // If at least one date field is filled, updateBirthDate both validates the
                    // date and stores it in the model.
                    if (it) true
                    else updateBirthDate()
                }

                // The accept item stays disabled until profileUpdated or onError re-enables it,
                // which blocks a second submit while a save is in flight.
                if (isDateValid) {
                    (presenter.viewState as AccountView).showLoading()
                    presenter.userUpdate()
                    acceptMenuItem?.isEnabled = false
                } else {
                    setErrorState(true)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns false on any invalid part and leaves the model untouched; it writes the model only
     * on success. For example, year 2000, "February" and day 30: February 2000 allows days 1..29,
     * so 30 returns false.
     */
    private fun updateBirthDate(): Boolean {
        val year = requireView().findViewById<TextInputEditText>(R.id.etYear).text
            ?.toString()?.toIntOrNull() ?: return false
        val day = requireView().findViewById<TextInputEditText>(R.id.etDay).text
            ?.toString()?.toIntOrNull() ?: return false
        val months = DateFormatSymbols().months
        val monthText =
            requireView().findViewById<AutoCompleteTextView>(R.id.etMonth).text.toString()
        // Blank text is rejected before the search, so it cannot match any entry of the months
        // array. Any other text that matches no month name gives -1.
        val month = if (monthText.isBlank()) -1 else months.indexOfFirst { it.equals(monthText, true) }
        if (month == -1) return false
        val today = LocalDate.now()
        // Only the year is compared with today, so a later month or day in the current year still
        // passes.
        if (year > today.year) return false
        // Joda-Time clamps the day when the month changes. For example, today March 31 with
        // withMonthOfYear(2) in 2000 becomes February 29 instead of throwing, and dayOfMonth()
        // then reports that month's real range.
        val selectedDate = today.withYear(year).withMonthOfYear(month + 1)
        val dof = selectedDate.dayOfMonth()
        if (day < dof.minimumValue || day > dof.maximumValue) return false
        val newDate = selectedDate.withDayOfMonth(day)
        // copy replaces only birthDate, which is stored in the format of
        // TimeAgoFormatter.isoDateFormatter.
        presenter.model.setUserDetails(
            presenter.model.userDetails.copy(
                birthDate = TimeAgoFormatter.isoDateFormatter.print(newDate)
            )
        )

        return true
    }

    /**
     * Clearing the placeholder removes the loading row. update() then swaps the section's items,
     * and a row is marked selected when it equals selectedCountry, so null marks none.
     */
    override fun updateCountries(countries: List<Country>, selectedCountry: Country?) {
        placeholderGroup.clear()

        countriesGroup.update(countries.map {
            CountryItem(it, selectedCountry == it)

        })
    }

    /**
     * Re-enables accept, shows the success toast and leaves the screen by navigating up.
     */
    override fun profileUpdated(isSuccessful: Boolean) {
        acceptMenuItem?.isEnabled = true
        Toast.makeText(context, R.string.hint_profile_updated_successful, Toast.LENGTH_SHORT)
            .show()
        findNavController().navigateUp()
    }

    override fun hideLoading() {
        // Dismisses only when the dialog is visible, so calling this before showLoading does
        // nothing.
        if (progressDialog.isVisible) {
            progressDialog.dismiss()
        }
    }

    override fun showLoading() {
        progressDialog.show(childFragmentManager, EditProfileFragment::class.java.simpleName)
    }

    override fun hidePaginationLoading() {
        placeholderGroup.clear()
    }

    override fun showPaginationLoading() {
        placeholderGroup.add(PaginationItem())
    }

    /**
     * Re-enables accept so the user can retry. Only FormValidationException is handled, and among
     * its keys only "author.slug", whose first message is shown on the username field; other keys
     * are ignored.
     */
    override fun onError(throwable: Throwable) {
        acceptMenuItem?.isEnabled = true
        if (throwable is FormValidationException) {
            throwable.error.errors.forEach {
                when (it.key) {
                    "author.slug" -> {
                        requireView().findViewById<TextInputLayout>(R.id.tilUsername)
                            .error = it.value.first().message
                    }
                }
            }
        }
    }

    /**
     * A single space as the error turns on each layout's error styling without showing text there;
     * the one readable message is tvErrorMsg.
     */
    private fun setErrorState(isError: Boolean) {
        listOf(
            R.id.tilDay,
            R.id.tilYear,
            R.id.tilMonth,
        ).forEach {
            requireView().findViewById<TextInputLayout>(it)
                .error = if (isError) " " else null
        }
        if (isError) {
            requireView().findViewById<TextView>(R.id.tvErrorMsg).visible()
        } else {
            requireView().findViewById<TextView>(R.id.tvErrorMsg).gone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_profile, menu)
        // Cached so handlers can enable or disable the item. It stays null until the menu is
        // created, so the ?. calls do nothing before then.
        acceptMenuItem = menu.findItem(R.id.menu_accept)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_edit_profile, container, false)

    companion object {

        @JvmStatic
        fun EditProfileFragment.showGenderMenu() {
            // The popup is anchored to the gender value text, and choices go to
            // GenderMenuItemListener.
            PopupMenu(activity, requireView().findViewById<TextView>(R.id.tvGenderValue)).apply {
                menuInflater.inflate(R.menu.menu_select_gender, menu)
                setOnMenuItemClickListener(GenderMenuItemListener(this@showGenderMenu))
                show()
            }
        }

        @JvmStatic
        fun EditProfileFragment.updateFullName() {
            // Joins first and last name with no separator, for example "Ann" + "Lee" gives
            // "AnnLee". Setting the username text also fires UsernameTextWatcher.
            if (!dataLoaded) {
                requireView().findViewById<TextInputEditText>(R.id.etUsername)
                    .setText("${requireView().findViewById<TextInputEditText>(R.id.etFirstName).text?.toString() ?: ""}" +
                            "${requireView().findViewById<TextInputEditText>(R.id.etLastName).text?.toString() ?: ""}"
                    )
            }
        }

        @JvmStatic
        fun EditProfileFragment.setErrorState(isError: Boolean) {
            // Kotlin picks a member over an extension with the same signature, so this calls the
            // private member and makes it reachable from outside.
            this.setErrorState(isError)
        }
    }

}
