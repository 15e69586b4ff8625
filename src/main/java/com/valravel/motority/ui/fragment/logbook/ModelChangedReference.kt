/*
 * Works as a function object that applies a selected model to a HandbookPresenter; null clears the
 * selection. Only a change stores the value and refreshes the view through LoadingView.
 */
package com.valravel.motority.ui.fragment.logbook

import r.a.a.e.b.handbook.HandbookPresenter
import app.author.profile.LoadingView
import com.valravel.domain.model.handbook.HandbookModel

class ModelChangedReference internal constructor(receiver: HandbookPresenter) :
    (HandbookModel?) -> Unit {

    override fun invoke(handbookModel: HandbookModel?) {
        with(receiver) {
            if (handbookModel != this.handbookModel) {
                this.handbookModel = handbookModel
                (viewState as LoadingView).updateViewsStates()
            }
        }
    }

    private val receiver: HandbookPresenter = receiver
}
