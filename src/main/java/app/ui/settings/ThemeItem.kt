package app.ui.settings

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.valravel.motority.R
import com.valravel.motority.ui.utils.enums.ThemeMode
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/** A theme row: its name, with the check mark when it is the selected one. */
class ThemeItem(@JvmField val theme: ThemeMode, @JvmField val selected: Boolean) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvName).setText(theme.nameRes)
        viewHolder.itemView.findViewById<ImageView>(R.id.ivSelected).isVisible = selected
    }

    override fun getLayout() = R.layout.item_select_country
}
