/*
 * Bottom sheet that shows an unassign-admin hint for the given author and one unassign button.
 * user must be assigned before onViewCreated runs, because the hint text embeds the author's
 * canonical name. The button's clicks go to a listener that is given this dialog.
 */
package app.channels.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.ids.ViewIds
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnassignAdminDialog : BottomSheetDialogFragment() {
  lateinit var user: Author
  lateinit var callback: AssignUserCallback

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.dialog_unassign_admin, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<TextView>(ViewIds.tvAdminUnassignHint)!!.text =
        getString(R.string.hint_unassign_admin, user.canonicalName)
    requireView().findViewById<Button>(ViewIds.btnUnassignMe)!!.setOnClickListener(OpenAssignDialogClickListener(this))
  }
}
