/*
 * Screen where the user enters an email to recover a password. Text changes and the submit button
 * are handled by listener objects that receive this fragment. The companion's isEmailValid checks
 * the field and flags it on the layout. When recovery succeeds, sendPasswordOnEmail shows a
 * snackbar and returns to the previous screen.
 */
package com.valravel.motority.ui.fragment.auth

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.auth.registration.PasswordRecoveryView
import app.ui.auth.RecoverPasswordClickListener
import app.ui.auth.RecoveryEmailTextWatcher
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.auth.RecoveryPasswordPresenter
import kotlinx.android.synthetic.main.fragment_recovery_password.*

class RecoveryPasswordFragment : BaseAuthFragment(), PasswordRecoveryView {

    // Nullable and exposed as a plain field through @JvmField, so it can be assigned from outside;
    // it stays null until then.
    @JvmField var presenter: RecoveryPasswordPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recovery_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etEmail.addTextChangedListener(RecoveryEmailTextWatcher(this))
        btnSubmit.setOnClickListener(
            RecoverPasswordClickListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun sendPasswordOnEmail() {
        showSnackbar(R.string.hint_recovery_success)
        // navigateUp pops back to the destination that opened this screen.
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Returns whether the field text matches the platform email pattern. It sets the input
         * layout's error only on a mismatch, so an empty field fails and gets the error, while a
         * match leaves any earlier error text untouched.
         */
        fun isEmailValid(recoveryPasswordFragment: RecoveryPasswordFragment): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(
                recoveryPasswordFragment.etEmail.text.toString()
            ).matches().also {
                if (!it) {
                    recoveryPasswordFragment.tilEmail.error =
                        recoveryPasswordFragment.getString(R.string.error_invalid_email)
                }
            }
        }
    }
}
