/*
 * Bottom sheet offering two actions for one author: an editor action whose label and colour depend
 * on the author's role, and an admin action. Both user and callback must be assigned before the
 * view is created, because onViewCreated reads user at once and an unset lateinit property throws.
 * onCreateView inflates the layout, then onViewCreated fills both button labels with the author's
 * canonical name and gives each button a listener built from an index and this dialog.
 */
package app.channels.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import app.ui.ids.ViewIds
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorRole
import com.valravel.motority.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AuthorCallbackClickListener

class AssignActionsDialog : BottomSheetDialogFragment() {
  lateinit var user: Author
  lateinit var callback: AssignUserCallback

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.dialog_assign_actions, container, false)

  override fun onViewCreated(
      view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Staff users get a red "unassign from editor" action instead of "assign"
    val hintId = if (user.role == AuthorRole.IS_STAFF) {
      requireView().findViewById<Button>(ViewIds.btnEditorAction)!!.setTextColor(
          ContextCompat.getColor(requireContext(), R.color.colorRed)
      )
      R.string.hint_unassign_to_editor_template
    } else {
      R.string.hint_assign_to_editor_template
    }
    requireView().findViewById<Button>(ViewIds.btnEditorAction)!!.text = getString(hintId, user.canonicalName)
    requireView().findViewById<Button>(ViewIds.btnAdminAction)!!.text =
        getString(R.string.hint_assign_to_admin_template, user.canonicalName)
    // Both listeners receive the same dialog, so the index 0 or 1 is all that tells the editor
    // button's click from the admin button's.
    requireView().findViewById<Button>(ViewIds.btnEditorAction)!!
        .setOnClickListener(AuthorCallbackClickListener(0, this))
    requireView().findViewById<Button>(ViewIds.btnAdminAction)!!
        .setOnClickListener(AuthorCallbackClickListener(1, this))
  }
}
