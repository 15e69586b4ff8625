/*
 * LinearLayoutManager in either orientation whose canScrollVertically always returns false, so a
 * RecyclerView using it never scrolls vertically by itself.
 */
package com.valravel.motority.ui.adapter.authors

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class AuthorMediaLayoutManager(
	view: View,
	context: Context,
	orientation: Int,
	reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
	override fun canScrollVertically(): Boolean {
		return false
	}
}
