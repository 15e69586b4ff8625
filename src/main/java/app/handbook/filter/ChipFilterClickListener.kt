/*
 * On a click, reads the tag of the chip currently checked in the stored view's content filter
 * group, casts it to HandbookFilterType and passes it to the listener's onSeeAllClicked.
 */
package app.handbook.filter

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.ids.ViewIds
import com.valravel.domain.model.handbook.HandbookFilterType

class ChipFilterClickListener(val view: View, val listener: ExploreItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // Needs a checked chip whose tag is a HandbookFilterType, or the non-null assertion or the
        // cast throws.
        listener.onSeeAllClicked(
            view
                .findViewById<ChipGroup>(ViewIds.cgContentFilters)!!
                .findViewById<Chip>(view.findViewById<ChipGroup>(ViewIds.cgContentFilters).checkedChipId)!!
                .tag as HandbookFilterType
        )
    }
}
