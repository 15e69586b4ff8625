/*
 * Adapts a tag string into a presenter removeTag call, reached through the listener's fragment.
 */
package com.valravel.motority.ui.fragment.quabetix

import app.makepost.TagChipClickListener

class TagRemoveLambda(private val listener: TagChipClickListener) : (String) -> Unit {

    override fun invoke(param: String) {
        listener.fragment.presenter.removeTag(param)
    }
}
