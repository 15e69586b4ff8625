/*
 * Works as a function object that applies a selected make to a HandbookPresenter. A different make
 * is stored, the model is cleared, and the view refreshes through LoadingView. An equal make
 * changes nothing.
 */
package com.valravel.motority.ui.fragment.logbook

import r.a.a.e.b.handbook.HandbookPresenter
import app.author.profile.LoadingView
import com.valravel.domain.model.handbook.HandbookMake

class MakeChangedReference internal constructor(receiver: HandbookPresenter) :
    (HandbookMake) -> Unit {

    override fun invoke(handbookMake: HandbookMake) {
        with(receiver) {
            if (handbookMake != this.handbookMake) {
                this.handbookMake = handbookMake
                this.handbookModel = null
                (viewState as LoadingView).updateViewsStates()
            }
        }
    }

    private val receiver: HandbookPresenter = receiver
}
