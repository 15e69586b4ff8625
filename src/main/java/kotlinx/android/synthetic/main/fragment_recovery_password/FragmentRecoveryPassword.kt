/*
 * Typed Fragment properties for an email form with a submit button, each found by id under
 * requireView() on every read.
 */
package kotlinx.android.synthetic.main.fragment_recovery_password

import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.R

// Views of layout/fragment_recovery_password.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnSubmit: Button get() = requireView().findViewById<Button>(R.id.btnSubmit)!!
val Fragment.etEmail: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etEmail)!!
/**
 * Like the others, it throws NullPointerException from the !! when the id is absent from the view.
 */
val Fragment.tilEmail: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilEmail)!!
