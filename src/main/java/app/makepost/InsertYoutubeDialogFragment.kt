/*
 * Shows a bottom sheet where a YouTube link is typed and previewed before it is accepted. Edits to
 * etYoutubeUrl go to YoutubeUrlTextWatcher, and the results come back through the PreviewView
 * methods: setChecking while a link is checked, updatePreview with the resolved Media, and
 * loadPreviewError or showError on failure. Only updatePreview enables ibAccept and wires it to
 * pass the Media to onMediaSelected and then dismiss; the checking and error paths disable it. On
 * each resume the first clipboard text, if it differs from the input, is offered through
 * containerClipboard. onCreateDialog opens the sheet expanded at full screen height.
 */
package app.makepost

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.getSystemService
import app.drafts.presentation.PreviewView
import app.glide.ext.loadRoundedImage as loadRoundedImageDefault
import app.ui.base.BaseViewFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valravel.domain.model.media.Media
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.InsertYoutubePresenter
import kotlinx.android.synthetic.main.layout_insert_youtube.*
import app.util.ViewUtils

class InsertYoutubeDialogFragment : BaseViewFragment(), PreviewView {

    lateinit var insertYoutubePresenter: InsertYoutubePresenter

    /**
     * lateinit: it must be set before the accept button wired in updatePreview is tapped, or the
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var onMediaSelected: (Media) -> Unit

    fun clearPreview() {
        ViewUtils.hide(containerPreview)
        // Also drops the old image, so the thumbnail of a previous link is not left behind.
        ivPreview.setImageDrawable(null)
    }

    override fun setChecking() {
        // Accept stays off until updatePreview enables it again, so a link still being checked
        // cannot be accepted.
        setAcceptEnabled(false)
        clearPreview()
        tilYoutubeUrl.helperText = getString(R.string.hint_check_url)
        tilYoutubeUrl.setHelperTextColor(resources.getColorStateList(R.color.youtube_checking_colors))
    }

    override fun loadPreviewError() {
        // Unlike setChecking, this leaves the current preview in place and changes only the
        // button, text and colour.
        setAcceptEnabled(false)
        tilYoutubeUrl.helperText = getString(R.string.invalid_youtube_url)
        tilYoutubeUrl.setHelperTextColor(resources.getColorStateList(R.color.youtube_error_colors))
    }

    override fun updatePreview(media: Media) {
        with(tilYoutubeUrl) {
            // Clears the checking or error text that the other two states set.
            helperText = ""
        }
        val imageView = ivPreview

        imageView.loadRoundedImageDefault(
            media.thumbnailBig,
            radiusDimenRes = R.dimen.make_post_gallery_preview_round_radius
        )
        // Each call replaces the listener, so the button always sends the Media from the latest
        // updatePreview.
        ibAccept.setOnClickListener {
            onMediaSelected(media)
            dismiss()
        }
        setAcceptEnabled(true)
        ViewUtils.setVisible(containerPreview, false, 0, 3)
    }

    /**
     * Returns null before the view is created or after it is destroyed, because view is null then.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val clipboardManager = requireContext().getSystemService<ClipboardManager>()
        if (clipboardManager != null) {
            val clipData = clipboardManager.primaryClip
            // A missing or empty clip skips the offer entirely.
            if (clipData != null && clipData.itemCount != 0) {
                val row = clipData.getItemAt(0)
                // text is null for a clip item with no text, and the isNullOrEmpty check below
                // rejects that case.
                val item = row.text
                // offer the clipboard text for pasting when it differs from the current input
                if (!item.isNullOrEmpty() && item != etYoutubeUrl.text.toString()) {
                    tvClipboard.text = item
                    ViewUtils.setVisible(containerClipboard, false, 0, 3)
                    // The listener receives the clip text and this fragment so it can paste the
                    // text through it.
                    containerClipboard.setOnClickListener(ClipboardPasteClickListener(item, this))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibCollapse.setOnClickListener(YoutubeCloseClickListener(this))
        etYoutubeUrl.addTextChangedListener(YoutubeUrlTextWatcher(this))
        etYoutubeUrl.requestFocus()
        // The button starts enabled only when the field already holds non-blank text; an empty
        // field or one holding only spaces gives false.
        setAcceptEnabled(etYoutubeUrl.text?.toString().isNullOrBlank().not())
        context?.let {
            ViewUtils.showKeyboard(it, etYoutubeUrl)
        }
    }

    fun setAcceptEnabled(enable: Boolean) {
        ibAccept.isEnabled = enable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // stretch the sheet to the full screen height and open it expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet     = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as? FrameLayout

            if (bottomSheet != null) {
                val behavior        = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.skipCollapsed = true
                // Dragging is turned off, so the sheet cannot be swiped shut; YoutubeSheetCallback
                // still receives state changes.
                behavior.isDraggable = false
                behavior.skipCollapsed = true
                behavior.addBottomSheetCallback(YoutubeSheetCallback(this))

                val layoutParams = bottomSheet.layoutParams
                val displayMetrics = DisplayMetrics()
                (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // heightPixels is the display height, for example 2000 on a 1080x2000 screen, so
                // the sheet fills it; this needs context to be an Activity.
                layoutParams?.height = displayMetrics.heightPixels
                bottomSheet.layoutParams = layoutParams
                // Set after the new height, so the sheet opens straight to the expanded state at
                // full size.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun navigateUp() {
        dismiss()
    }

    override fun navigateToLogin() {

    }

    /**
     * The message is not shown; the fixed invalid-link text from loadPreviewError is shown
     * instead.
     */
    override fun showError(message: String) {
        loadPreviewError()
    }

    override fun showNotFoundError() {

    }

    override fun showNetworkError() {

    }

    override fun showUnknownError() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_insert_youtube, container, false)
    }
}
