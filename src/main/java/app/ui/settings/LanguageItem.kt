/*
 * Groupie list row for one language choice: bind puts the language label in tvName and shows or
 * hides ivSelected by the selected flag, both fixed when the item is built.
 */
package app.ui.settings

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.valravel.motority.R
import com.valravel.motority.ui.utils.MotorityLocalization
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/** A language row: its label, with the check mark when it is the current one. */
class LanguageItem(@JvmField val language: MotorityLocalization, @JvmField val selected: Boolean) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvName).text = language.label
        // isVisible false sets GONE, so an unselected row keeps no space for the check mark.
        viewHolder.itemView.findViewById<ImageView>(R.id.ivSelected).isVisible = selected
    }

    override fun getLayout() = R.layout.item_select_country
}
