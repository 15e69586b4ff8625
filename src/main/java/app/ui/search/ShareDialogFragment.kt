/*
 * Shows share actions for a post in a dialog that opens fully expanded. onCreate applies
 * RepostDialogStyle, onCreateDialog attaches a show listener that expands the bottom sheet
 * container, and onViewCreated binds three buttons to PostActionClickListener, each with its own
 * integer code and this fragment. post is lateinit, so it must be assigned before anything reads
 * it.
 */
package app.ui.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.ui.base.BaseViewFragment
import app.ui.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import unnamed.PostActionClickListener

class ShareDialogFragment : BaseViewFragment() {

    @JvmField var listener: QueryCallback? = null

    lateinit var post: Post

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.RepostDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up when the dialog is shown, once its content exists, not at
        // creation time.
        d.setOnShowListener(BottomSheetExpandListener(d))
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCopyLink = requireView().findViewById<Button>(ViewIds.btnCopyLink)
        // Codes are 0 for copy link, 1 for share and 2 for repost; one listener type serves all
        // three buttons and tells them apart by this number.
        btnCopyLink.setOnClickListener(PostActionClickListener(0, this))

        val btnShare = requireView().findViewById<Button>(ViewIds.btnShare)
        btnShare.setOnClickListener(PostActionClickListener(1, this))

        val btnRepost = requireView().findViewById<Button>(ViewIds.btnRepost)
        btnRepost.setOnClickListener(PostActionClickListener(2, this))
    }

    class BottomSheetExpandListener(
        private val dialog: Dialog
    ) : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface?) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // open the sheet fully as soon as it is shown
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
