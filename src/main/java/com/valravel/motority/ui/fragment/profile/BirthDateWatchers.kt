package com.valravel.motority.ui.fragment.profile

import android.text.Editable
import android.text.TextWatcher
import com.valravel.motority.ui.fragment.profile.EditProfileFragment.Companion.setErrorState

/** Any edit of a birth date field clears the error the accept check put on the three date fields. */
open class BirthDateWatcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.setErrorState(false)
    }
}

/** The day field's watcher. */
class DayTextWatcher(fragment: EditProfileFragment) : BirthDateWatcher(fragment)

/** The day field's input watcher. */
class DayInputWatcher(fragment: EditProfileFragment) : BirthDateWatcher(fragment)

/** The month field's watcher. */
class MonthTextWatcher(fragment: EditProfileFragment) : BirthDateWatcher(fragment)
