/*
 * Shows a sheet listing every vehicle type except NONE for the user to pick. The list is built
 * locally from the enum in onViewCreated, so there is no loading step; the caller sets hintResId
 * before the view is created, and item clicks go to SelectItemClickListener with this fragment. It
 * inflates the category dialog layout, so both sheets rely on the same view ids.
 */
package app.navigation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handbook.items.VehicleTypeItem
import app.ui.ids.ViewIds
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class SelectVehicleTypeFragment : BottomSheetDialogFragment() {

    @JvmField var onVehicleTypeSelected: ((vehicleType: VehicleType) -> Unit)? = null
    @StringRes var hintResId: Int = -1

    private val items: Section
    private val adapter: GroupAdapter<GroupieViewHolder>

    init {
        items = Section()
        adapter = GroupAdapter<GroupieViewHolder>().apply { add(items) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvItems = requireView().findViewById<RecyclerView>(ViewIds.rvItems)
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(rvItems.context)
        adapter.setOnItemClickListener(SelectItemClickListener(this))

        val tvSelectHint = requireView().findViewById<TextView>(ViewIds.tvSelectHint)
        // hintResId is read as a string resource id here, so it must be assigned before the view
        // exists.
        tvSelectHint.setText(hintResId)

        // Rows follow the enum's declaration order with NONE dropped; an enum of three constants
        // including NONE gives two rows.
        updateVehicleTypes(VehicleType.values().asList()
            .filter { it != VehicleType.NONE })
    }

    private fun updateVehicleTypes(vehicleTypes: List<VehicleType>) {
        // Section.update swaps the section contents for one VehicleTypeItem per type.
        items.update(vehicleTypes.map { VehicleTypeItem(it) })
    }
}
