/*
 * Runs a feedback form with email and message fields and hands both values to FeedbackPresenter
 * when the accept menu action is chosen. The presenter answers through the SendingView callbacks:
 * it sets field errors, shows or hides the progress dialog, and calls navigateUp when done. Each
 * field's text watcher clears that field's error only once the input becomes acceptable, so an
 * error stays up while the user is still typing something invalid. Errors from an earlier attempt
 * are cleared just before each new send.
 */
package com.valravel.motority.ui.fragment.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.presentation.presenters.feedback.FeedbackPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.R

import app.ui.dialog.ProgressDialogFragment
import app.screen.error.SendingView
import javax.inject.Inject

class FeedbackFragment : BaseFragment(), SendingView {

    @Inject
    lateinit var presenter: FeedbackPresenter

    /**
     * Created on first use, and that single instance is the one both shown and dismissed.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_sending))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the accept
        // action would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_feedback, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_accept) {
            // Clearing old errors first means that only errors the presenter reports for this
            // attempt remain visible.
            requireView().findViewById<TextInputLayout>(R.id.tilMessage).error = null
            requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null

            // Null text becomes an empty string, so the presenter always receives non-null values.
            val email = requireView().findViewById<TextInputEditText>(R.id.etEmail).text?.toString().orEmpty()
            val message = requireView().findViewById<TextInputEditText>(R.id.etMessage).text?.toString().orEmpty()

            presenter.sendFeedback(email, message)
        }

        // The base handling runs for every item, including the accept action, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextInputEditText>(R.id.etEmail)
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The error clears only when one is showing and the whole text matches
                    // Patterns.EMAIL_ADDRESS. Partial input leaves it in place.
                    if (requireView().findViewById<TextInputLayout>(R.id.tilEmail).error != null &&
                            Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        requireView().findViewById<TextInputEditText>(R.id.etMessage)
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any non-blank text clears the error, while whitespace-only text keeps it.
                    if (requireView().findViewById<TextInputLayout>(R.id.tilMessage).error != null &&
                        s != null &&
                        s.isNotBlank()) {
                        requireView().findViewById<TextInputLayout>(R.id.tilMessage).error = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
    }

    override fun showMessageError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilMessage).error = message
    }

    override fun showEmailError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = message
    }

    override fun showSendingDialog() {
        // The class's simple name is used as the dialog's fragment tag.
        progressDialog.show(childFragmentManager ?: return, this::class.java.simpleName)
    }

    override fun hideSendingDialog() {
        progressDialog.dismiss()
    }

    override fun navigateUp() {
        // The dialog is dismissed before leaving, so it is not left showing over the previous
        // screen.
        hideSendingDialog()
        findNavController().navigateUp()
    }
}
