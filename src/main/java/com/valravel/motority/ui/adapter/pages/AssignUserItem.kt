/*
 * Shows one author in a list with an avatar, a name and an assign button whose text and colour
 * reflect whether the author is assigned. Rows are matched by author id and compared by full
 * author equality, so a change in assigned state rebinds the same row. Button clicks go to an
 * AssignClickListener built from this item, and assignClicked wraps the constructor callback with
 * this item's author.
 */
package com.valravel.motority.ui.adapter.pages

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import app.glide.ext.loadCircleImage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import app.util.ViewUtils
import app.feed.channel.AssignClickListener

open class AssignUserItem(
    val author: Author,
    assignClickCallback: (Author) -> Unit
) : Item() {

    val assignClicked: () -> Unit = { assignClickCallback(author) }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val containerView = viewHolder.itemView

        containerView.findViewById<ImageView>(R.id.ivImage)!!
            .loadCircleImage(author.picture?.defaultThumbnail)

        containerView.findViewById<TextView>(R.id.tvUsername)!!.text = author.canonicalName

        setAssignedState(containerView, author.isAssigned)

        // finishLoading runs here on bind and again on unbind, so a recycled row's button and
        // progress bar are reset through ViewUtils whatever author it showed before.
        finishLoading(containerView)

        containerView.findViewById<MaterialButton>(R.id.btnAssign)!!
            .setOnClickListener(AssignClickListener(this))
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is AssignUserItem && other.author.id == author.id
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        val containerView = viewHolder.itemView
        super.unbind(viewHolder)

        finishLoading(containerView)
    }

    override fun getLayout(): Int {
        return R.layout.item_assign_staff
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is AssignUserItem && other.author == this.author
    }

    fun finishLoading(view: View) {
        // trailing arguments: unused values and default-parameter mask
        ViewUtils.setVisible(view.findViewById<MaterialButton>(R.id.btnAssign)!!, false, 0, 3)
        ViewUtils.hide(view.findViewById<ProgressBar>(R.id.pbLoading)!!)
    }

    /**
     * This method is open so subclasses can restyle the button. An assigned author gets the
     * btn_assigned text in the secondary colour; otherwise the button shows btn_assign in the
     * accent colour.
     */
    open fun setAssignedState(itemView: View, isAssigned: Boolean) {
        if (isAssigned) {
            itemView.findViewById<MaterialButton>(R.id.btnAssign)!!.text = itemView.context.getString(
                R.string.btn_assigned)
            itemView.findViewById<MaterialButton>(R.id.btnAssign)!!.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.colorTextSecondary
            ))
        } else {
            itemView.findViewById<MaterialButton>(R.id.btnAssign)!!.text = itemView.context.getString(
                R.string.btn_assign)
            itemView.findViewById<MaterialButton>(R.id.btnAssign)!!.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.colorTextAccent
            ))
        }
    }
}
