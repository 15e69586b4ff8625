/*
 * Renders one editable text block of a post as a Groupie list row and gives the owning screen
 * cursor and keyboard helpers. bind loads the block's HTML into the row's MakePostEditText and
 * keeps a reference to it, and unbind drops that reference and detaches the listeners.
 * splitAtCursor and showKeyboard only act while a view is bound. The text watcher and focus
 * listener are each handed this item.
 */
package app.feed.compose

import android.content.Context
import android.graphics.Color
import android.text.method.TextKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.content.blocks.TextBlock
import com.valravel.motority.R
import com.valravel.motority.ui.utils.views.MakePostEditText

class PostTextBlock(
    id: Int, private val block: TextBlock,
    val onFocusCallback: (com.xwray.groupie.kotlinandroidextensions.Item) -> Unit,
    val textChanged: (String) -> Unit,
    private val showHint: Boolean
) : com.xwray.groupie.kotlinandroidextensions.Item(id.toLong()) {

    /**
     * Set in bind and cleared in unbind, so it is null whenever the item has no view; the helpers
     * below check it before use.
     */
    private var editText: EditText? = null

    /**
     * Starts as the block's text; splitAtCursor slices this string, not the field's live text,
     * using the field's selection indices.
     */
    var content = block.text

    override fun bind(item: com.xwray.groupie.GroupieViewHolder, position: Int) {
        val holder = item as com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
        val itemView = holder.itemView
        val etBody = itemView.findViewById<MakePostEditText>(R.id.etBody)!!

        etBody.hint = if (showHint) itemView.context.getString(R.string.hint_text_block) else null
        editText = etBody

        // Text is reloaded and listeners reattached only when the field is empty or differs from
        // the block; a recycled row already showing this text keeps the watchers it has.
        if (etBody.text.isNullOrEmpty() || etBody.text.toString() != block.text) {
            // Watchers are removed first, so the clear and append below run with none attached.
            etBody.clearTextWatchers()
            editText = etBody

            // Resets any pending shift or alt state held in the editable before its contents are
            // replaced.
            TextKeyListener.clear(etBody.text)
            etBody.text?.clear()
            etBody.append(
                app.util.ViewUtils.parseHtml(
                    block.text,
                    itemView.context,
                    null
                )
            )

            etBody.addTextChangedListener(DescriptionTextWatcher(itemView, this))
            etBody.onFocusChangeListener = DescriptionFocusListener(this)
        }
    }

    override fun unbind(item: com.xwray.groupie.GroupieViewHolder) {
        val holder = item as com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
        val itemView = holder.itemView
        super.unbind(holder)

        val etBody = itemView.findViewById<MakePostEditText>(R.id.etBody)!!
        // Dropping the view and its listeners keeps a recycled row from calling into this item
        // after another item binds it.
        editText = null
        etBody.onFocusChangeListener = null
        etBody.clearTextWatchers()
        etBody.clearFocus()
        etBody.setHintTextColor(Color.WHITE)
    }

    // Splits the content at the cursor into the trimmed text before and after it.
    fun splitAtCursor(): EditTextSelection {
        // With no bound view both halves are empty. Example: content "Hello world" with the cursor
        // at 5 gives "Hello" and "world", because the space left after index 5 is trimmed.
        return if (editText != null) {
            val startText = if (editText!!.selectionStart == 0) {
                ""
            } else {
                content.substring(0, editText!!.selectionStart).trim()
            }
            // The end half is empty only when the cursor is at 0 and the field holds no text; a
            // cursor at 0 in a non-empty field yields the whole content.
            val endText =
                if (editText!!.selectionEnd == 0 && editText!!.length() == 0) {
                    ""
                } else {
                    content.substring(editText!!.selectionEnd).trim()
                }
            EditTextSelection(startText, endText)
        } else EditTextSelection("", "")
    }

    /**
     * Returns null when no view is bound, so callers can tell whether focus and the soft keyboard
     * were requested.
     */
    fun showKeyboard(): Unit? {
        return editText?.run {
            requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            Unit
        }
    }

    override fun getLayout(): Int = R.layout.item_make_post_edit_text
}
