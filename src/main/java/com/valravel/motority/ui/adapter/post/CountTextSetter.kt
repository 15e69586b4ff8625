package com.valravel.motority.ui.adapter.post

import android.widget.TextView
import r.j.a.e.d.q.e

object CountTextSetter : (TextView, Int) -> Unit {

    fun setCountText(tv: TextView, count: Int) {
        // Zero and negative counts take the else branch, so their number is never written.
        if (count > 0) {
            tv.text = count.toString()
            // trailing arguments: unused values and default-parameter mask
            e.B1(tv, false, 0, 3)
        } else {
            e.q0(tv)
        }
    }

    override fun invoke(p1: TextView, p2: Int) {
        setCountText(p1, p2)
    }
}
