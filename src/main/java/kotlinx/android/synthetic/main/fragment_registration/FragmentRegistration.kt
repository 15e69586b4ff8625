/*
 * Typed Fragment properties for a sign-up form: five text fields, three TextInputLayouts named for
 * username, email and password, two checkboxes, a button and two text views. Every read calls
 * requireView() and findViewById anew. None may run before the fragment's view exists or after it
 * is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_registration

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.R

// Views of layout/fragment_registration.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnSignUp: Button get() = requireView().findViewById<Button>(R.id.btnSignUp)!!
val Fragment.checkboxEmail: CheckBox get() = requireView().findViewById<CheckBox>(R.id.checkboxEmail)!!
val Fragment.checkboxSms: CheckBox get() = requireView().findViewById<CheckBox>(R.id.checkboxSms)!!
/**
 * etEmail also exists in the recovery-password package under the same id. The import decides which
 * extension a call uses, but both resolve R.id.etEmail in whatever view the fragment has.
 */
val Fragment.etEmail: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etEmail)!!
val Fragment.etFirstName: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etFirstName)!!
val Fragment.etLastName: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etLastName)!!
/**
 * Its text is an Editable, so read it with toString() when a String is needed.
 */
val Fragment.etPassword: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etPassword)!!
val Fragment.etUsername: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etUsername)!!
val Fragment.tilEmail: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilEmail)!!
val Fragment.tilPassword: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilPassword)!!
val Fragment.tilUsername: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilUsername)!!
val Fragment.tvHintMotorsportProducts: TextView get() = requireView().findViewById<TextView>(R.id.tvHintMotorsportProducts)!!
val Fragment.tvSignIn: TextView get() = requireView().findViewById<TextView>(R.id.tvSignIn)!!
