/*
 * Three Groupie items, each showing its fixed text in the single TextView of its own layout. bind
 * sets the text again on every call, so a row reused by the list shows this item's text.
 */
package app.ui.text

import android.widget.TextView
import com.valravel.motority.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/** The post's title row. */
class TextTitleItem(val text: String) : Item() {
    override fun getLayout() = R.layout.item_post_title
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // An empty string still gives a row, with a blank TextView; nothing here hides it.
        viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = text
    }
}

/** The post's announce (lead) row. */
class AnnounceTextItem(val text: String) : Item() {
    override fun getLayout() = R.layout.item_post_announce
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvAnnounce).text = text
    }
}

/** One text block of the post's body. */
class TextBodyItem(val text: String) : Item() {
    override fun getLayout() = R.layout.item_post_body
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvBody).text = text
    }
}
