/*
 * Shows a dialog list of vehicle models for one make and one vehicle type, built on
 * BaseHandbookSelectDialogFragment with HandbookModelItem rows that toListItem and fromListItem
 * convert. newInstance sets the make, the type, titleResId, the selection callback and the
 * containerCustomModel flag directly on the instance. onCreate then copies the make and type into
 * mModelPresenter, which getPresenter returns to the base class. Taps on containerCustomModel go
 * to VehicleSelectClickListener, and getCallback exposes the stored callback as a static call for
 * Java callers.
 */
package app.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import r.a.a.e.b.handbook.ModelSelectPresenter
import app.author.profile.HandbookModelsView
import app.handbook.items.HandbookModelItem
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment
import kotlinx.android.synthetic.main.dialog_select_handbook_with_target.*
import app.util.ViewUtils
import com.xwray.groupie.Group

class SelectModelDialogFragment : BaseHandbookSelectDialogFragment<HandbookModel, HandbookModelsView>(), HandbookModelsView {

    /**
     * Assigned from outside this class; onCreate writes the make and type into it, and
     * getPresenter returns it to the base class.
     */
    lateinit var mModelPresenter: ModelSelectPresenter

    /**
     * Only this property is checked in onCreate; vehicleType is taken to be set whenever mMake is,
     * because newInstance sets both.
     */
    lateinit var mMake: HandbookMake

    lateinit var vehicleType: VehicleType

    var showCustomModel: Boolean = true

    override fun getPresenter(): BaseHandbookSelectPresenter<HandbookModel, HandbookModelsView> {
        return mModelPresenter
    }

    override fun toListItem(data: HandbookModel): Group {
        // Each model becomes one HandbookModelItem; fromListItem relies on every row being of this
        // type.
        return HandbookModelItem(data)
    }

    override fun fromListItem(group: Group): HandbookModel {
        return (group as HandbookModelItem).model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter needs both make and type, which newInstance sets before onCreate; a sheet
        // that the system recreates has neither and closes.
        if (!::mMake.isInitialized) return
        mModelPresenter.mMake = mMake
        // Reached only after the isInitialized check, so both values come from newInstance.
        mModelPresenter.mVehicleType = vehicleType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setVisible(containerCustomModel, showCustomModel, 0, 2)
        // The listener receives the fragment itself, from which getCallback can read
        // selectedCallback.
        containerCustomModel.setOnClickListener(VehicleSelectClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_handbook_with_target, container, false)
    }

    companion object {

        fun newInstance(type: VehicleType, make: HandbookMake, targetMessage: Int, selectedCallback: (HandbookModel?) -> Unit, showCustomModel: Boolean): SelectModelDialogFragment {

            val fragment = SelectModelDialogFragment()
            // All fields must be in place before the fragment is shown, because onCreate reads the
            // make and type.
            fragment.mMake = make
            fragment.titleResId = targetMessage
            fragment.selectedCallback = selectedCallback
            fragment.vehicleType = type
            fragment.showCustomModel = showCustomModel
            return fragment
        }

        /**
         * For the Java click listener.
         */
        @JvmStatic
        fun getCallback(fragment: SelectModelDialogFragment): (HandbookModel) -> Unit {
            // Returns whatever newInstance stored in selectedCallback.
            return fragment.selectedCallback
        }
    }
}
