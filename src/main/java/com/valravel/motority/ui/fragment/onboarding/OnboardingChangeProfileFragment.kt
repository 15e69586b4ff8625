/*
 * Shows the onboarding form for first name, last name and username, and receives the presenter's
 * results through the ProfileEditView callbacks. onCreate blocks the back button and passes the
 * navigation argument details to the presenter, so presenter must be assigned before onCreate
 * runs. onViewCreated wires the proceed button and the name and username listeners, then focuses
 * the first-name field. Errors and the loading overlay are found through requireView on each call,
 * so these callbacks need the view to exist. A successful change pops this screen and asks
 * MainActivity's presenter to recheck required actions.
 */
package com.valravel.motority.ui.fragment.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.onboarding.OnboardingChangeProfilePresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import app.author.list.view.ProfileEditView
import app.onboarding.ChangeProfileClickListener
import app.onboarding.OnboardingChangeProfileArgs
import app.onboarding.UsernameFocusListener
import app.onboarding.UsernameWatcher
import app.ui.ids.ViewIds
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hide

class OnboardingChangeProfileFragment : BaseFragment(), ProfileEditView {

    lateinit var presenter: OnboardingChangeProfilePresenter

    private val navArgs: OnboardingChangeProfileArgs by navArgs()
    /**
     * While this public field is false, each change to the first or last name overwrites the
     * username field.
     */
    @JvmField var usernameEdited = false

    override fun onProfileChanged(author: Author) {
        findNavController().popBackStack()
        (activity as? MainActivity)?.presenter?.checkRequiredActions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so back presses are swallowed only
        // while the fragment is started, and the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BlockingBackCallback())
        presenter.mDetails = navArgs.details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs 300 ms after the view is created; the safe casts make it do nothing if the host is
        // not MainActivity or the fragment is detached by then.
        view.postDelayed({
            (activity as? MainActivity)?.showToolbarAndNotifications()
            (activity as? MainActivity)?.setTitle(R.string.title_onboarding_change_profile)
        }, 300)
        requireView().findViewById<Button>(ViewIds.btnProceed)
            .setOnClickListener(ChangeProfileClickListener(this))

        // Suggests a username from first and last name until the username has been edited
        val updateUserName: (Editable?) -> Unit = {
            if (!usernameEdited) {
                val setUsername =
                    requireView().findViewById<TextInputEditText>(ViewIds.etUsername)
                val name =
                    requireView().findViewById<TextInputEditText>(ViewIds.etFirstName).text?.toString()
                        ?: ""
                val surname =
                    requireView().findViewById<TextInputEditText>(ViewIds.etLastName).text?.toString()
                        ?: ""
                // The names are joined with no separator, so "Ann" and "Lee" give "AnnLee". A null
                // text counts as empty, so only the last name is used if the first name is empty.
                setUsername.setText("$name$surname")
            }
        }
        requireView().findViewById<TextInputEditText>(ViewIds.etFirstName)
            .doAfterTextChanged(updateUserName)
        requireView().findViewById<TextInputEditText>(ViewIds.etLastName)
            .doAfterTextChanged(updateUserName)

        requireView().findViewById<TextInputEditText>(ViewIds.etUsername)
            .addTextChangedListener(UsernameWatcher(this))
        requireView().findViewById<TextInputEditText>(ViewIds.etUsername)
            .onFocusChangeListener = UsernameFocusListener(this)

        requireView().findViewById<TextInputEditText>(ViewIds.etFirstName).requestFocus()
        activity?.apply {
            currentFocus?.let {
                // The soft keyboard is requested only when the activity has a focused view after
                // the requestFocus call above.
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_onboarding_change_profile, container, false)

    override fun showLoading() {
        // The show and hide calls look up the same container, so each showLoading needs a matching
        // hideLoading to remove the overlay.
        requireView().findViewById<FrameLayout>(ViewIds.containerLoading).show()
    }

    override fun hideLoading() {
        requireView().findViewById<FrameLayout>(ViewIds.containerLoading).hide()
    }

    override fun showFirstNameError(message: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.tilFirstName).error = message
    }

    override fun showNicknameError(message: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.tilUsername).error = message
    }

    override fun showLastNameError(message: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.tilLastName).error = message
    }
}
