/*
 * Records every watcher added through addTextChangedListener, so clearTextWatchers can detach them
 * all without the caller keeping references.
 */
package com.valravel.motority.ui.utils.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class MakePostEditText(ctx:Context, attrs: AttributeSet?) : TextInputEditText(ctx, attrs) {

    private val textWatchers = mutableListOf<TextWatcher?>()

    fun clearTextWatchers(){
        textWatchers.forEach {
            // Calls super directly, so the overridden remove does not change the list while it is
            // iterated; clear() empties it afterwards.
            super.removeTextChangedListener(it)
        }
        textWatchers.clear()
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        textWatchers.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        textWatchers.remove(watcher)
        super.removeTextChangedListener(watcher)
    }
}
