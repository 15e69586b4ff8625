package app.ui.tags

import android.widget.TextView
import app.ui.ids.ViewIds
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/** A tag row in the tag lists: its name and how many posts carry it; a click opens its posts. */
open class TagItem(@JvmField val tag: Tag) : Item(tag.id.toLong()) {

    override fun getLayout() = R.layout.layout_tag

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(ViewIds.tvName).text = tag.name
        viewHolder.itemView.findViewById<TextView>(ViewIds.tvCounter).text = tag.postsCount.toString()
    }
}

/** A tag in an author's tag list. */
class ProfileTagItem(tag: Tag) : TagItem(tag)
