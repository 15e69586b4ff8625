package com.valravel.motority.ui.fragment.profile

import com.valravel.domain.model.handbook.HandbookCategory

/** The profile sheet's page category picker callback: the chosen category opens channel creation. */
class CategorySelectedListener(private val dialog: ProfileBottomSheetDialog) : (HandbookCategory) -> Unit {
    override fun invoke(category: HandbookCategory) = dialog.navigateToCreateChannel(category)
}
