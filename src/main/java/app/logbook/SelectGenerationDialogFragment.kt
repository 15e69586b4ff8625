/*
 * A dialog for picking a vehicle generation, built on the generic handbook-select base and working
 * as a RegionView. Its rows are LabeledTextItem groups. The entries come from mGenerations, which
 * is assigned before onCreate and appended there to the injected presenter's data source. Two
 * extra containers in the dialog_select_generation layout get VehicleDetailsListener click
 * handlers, made with the numbers 0 and 1 and this fragment.
 */
package app.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.author.profile.RegionView
import app.handbook.HandbookGeneration
import app.handbook.items.LabeledTextItem
import r.a.a.e.b.handbook.ProvidersPresenter
import unnamed.VehicleDetailsListener
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment
import javax.inject.Inject
import com.xwray.groupie.Group

class SelectGenerationDialogFragment : BaseHandbookSelectDialogFragment<HandbookGeneration, RegionView>(), RegionView {

    override fun toListItem(model: HandbookGeneration): Group = LabeledTextItem(model)
    /**
     * The cast throws ClassCastException for any group that toListItem did not make.
     */
    override fun fromListItem(group: Group): HandbookGeneration = (group as LabeledTextItem).model

    @Inject lateinit var selectGenerationPresenter: ProvidersPresenter
    override fun getPresenter(): BaseHandbookSelectPresenter<HandbookGeneration, RegionView> = selectGenerationPresenter

    /**
     * Assigned by the sheet's maker before onCreate runs. It is not restored after recreation, and
     * the recreated sheet closes.
     */
    lateinit var mGenerations: List<HandbookGeneration>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::mGenerations.isInitialized) return

        // addAll appends to whatever the data source already holds rather than replacing it, and
        // it does not filter out duplicates.
        selectGenerationPresenter.dataSource.items.addAll(mGenerations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both containers use the same listener class, and only the number passed, 0 or 1, tells
        // the two clicks apart.
        requireView().findViewById<ConstraintLayout>(R.id.containerIDontKnow)!!
                .setOnClickListener(VehicleDetailsListener(0, this))
        requireView().findViewById<ConstraintLayout>(R.id.containerCustomGeneration)!!
                .setOnClickListener(VehicleDetailsListener(1, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_select_generation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
