package com.valravel.motority.ui.fragment.auth

import android.view.View
import app.ui.auth.TermsDialog
import com.valravel.motority.ui.utils.hideKeyboard
import kotlinx.android.synthetic.main.fragment_registration.*

class SignUpClickListener(val fragment: RegistrationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Registration starts only from the terms dialog callback, and only after the form passes
        // validation.
        if (RegistrationFragment.validateForm(fragment)) {
            TermsDialog.newInstance {
                with(fragment) {
                    with(presenter) {
                        // Field values are read when the dialog callback runs, not at click time.
                        register(
                            username = etUsername.text.toString(),
                            firstName = etFirstName.text.toString(),
                            lastName = etLastName.text.toString(),
                            email = etEmail.text.toString(),
                            password = etPassword.text.toString(),
                            isSubscribedToEmail = checkboxEmail.isChecked,
                            isSubscribedToSms = checkboxSms.isChecked,
                            inviteCode = navArgs.inviteCode
                        )
                    }
                }
            }.show(fragment.childFragmentManager, null)
        }

        // The keyboard is hidden on every click, whether or not the form passed.
        fragment.activity.hideKeyboard()
    }
}
