/*
 * Bottom sheet with a single button that offers to make the given author an admin. user and
 * callback must be set before the view is created. The button label embeds the author's canonical
 * name, and clicks go to a listener that receives this dialog.
 */
package app.channels.assign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.ids.ViewIds
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AssignAdminDialog : BottomSheetDialogFragment() {
  lateinit var user: Author
  lateinit var callback: AssignUserCallback

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.dialog_assign_admin, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<Button>(ViewIds.btnAssignUser)!!.text =
        getString(R.string.hint_assign_to_admin_template, user.canonicalName)
    requireView().findViewById<Button>(ViewIds.btnAssignUser)!!.setOnClickListener(UserSelectClickListener(this))
  }

  /**
   * Runs only when the sheet is cancelled, such as by back press or a tap outside, not on every
   * dismissal, and reports that to the callback.
   */
  override fun onCancel(dialog: DialogInterface) {
    callback.onDismissed()
  }
}
