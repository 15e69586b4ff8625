/*
 * Shows a dialog list of vehicle makes on top of BaseHandbookSelectDialogFragment. The base class
 * gets its rows from the presenter that getPresenter returns, and toListItem and fromListItem
 * convert each HandbookMake to a row and back. newInstance sets titleResId, the selection
 * callback, the vehicle type and the containerCustomModel flag on the instance, and onCreate then
 * hands the type to the presenter. Search queries go to MakeSearchListener and taps on
 * containerCustomModel go to MakeClickListener, and both listeners receive this fragment.
 */
package app.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.author.profile.HandbookMakesView
import app.handbook.items.HandbookMakeItem
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.SelectMakePresenter
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment
import kotlinx.android.synthetic.main.dialog_make_select.*
import app.util.ViewUtils
import com.xwray.groupie.Group

class SelectMakeDialogFragment : BaseHandbookSelectDialogFragment<HandbookMake, HandbookMakesView>(), HandbookMakesView {

    /**
     * Assigned from outside this class; getPresenter and onCreate both read it, so it must be set
     * before onCreate runs or the access throws.
     */
    lateinit var selectMakePresenter: SelectMakePresenter

    lateinit var vehicleType: VehicleType

    /**
     * Defaults to true, so a fragment built without newInstance shows containerCustomModel;
     * onViewCreated passes it to ViewUtils.setVisible.
     */
    var showCustomModel: Boolean = true

    public override fun getPresenter(): BaseHandbookSelectPresenter<HandbookMake, HandbookMakesView> {
        return selectMakePresenter
    }

    override fun toListItem(model: HandbookMake): Group {
                // Each make becomes one HandbookMakeItem; fromListItem casts back to that type, so
                // the two methods must stay paired.
                return HandbookMakeItem(model)
    }

    /**
     * Reverses toListItem, turning a list row back into its HandbookMake.
     */
    override fun fromListItem(group: Group): HandbookMake {
        return (group as HandbookMakeItem).make
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter needs the vehicle type, which newInstance sets before onCreate; a sheet
        // that the system recreates has none and closes.
        if (!::vehicleType.isInitialized) return
        // This runs before onViewCreated, so the presenter holds the type by the time the views
        // are built.
        selectMakePresenter.mTarget = vehicleType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchView.queryHint = getString(R.string.hint_search_make)
        ViewUtils.setVisible(containerCustomModel, showCustomModel, 0, 2)
        // The listener gets the fragment itself, through which it acts on the typed query.
        searchView.setOnQueryTextListener(MakeSearchListener(this))
        containerCustomModel.setOnClickListener(MakeClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and pulls focus to main_container, so focus does not stay in
        // searchView, for example.
        main_container.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_make_select, container, false)
    }

    companion object {

        fun newInstance(vehicleType: VehicleType, targetMessage: Int, selectedCallback: (HandbookMake?) -> Unit, showCustomModel: Boolean): SelectMakeDialogFragment {

            val fragment = SelectMakeDialogFragment()
            // The values are stored on the instance and not in arguments, so they last only as
            // long as this object; the onCreate check covers the recreated case.
            fragment.titleResId = targetMessage
            fragment.selectedCallback = selectedCallback
            fragment.vehicleType = vehicleType
            fragment.showCustomModel = showCustomModel
            return fragment
        }
    }
}
