/*
 * Shows a bottom sheet where the user picks a regular post or a short video post. newInstance
 * stores the caller's callback in mOnSelected. Each of the two containers gets a click listener
 * that carries a numeric code, and the listener maps that code to a CreatePostType, dismisses the
 * sheet and runs the callback.
 */
package com.valravel.motority.ui.fragment.quabetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.ids.ViewIds

import com.valravel.motority.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectPostTypeDialogFragment : BottomSheetDialogFragment() {

    /**
     * This property is assigned only by newInstance. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnSelected: (CreatePostType) -> Unit

    /**
     * Returning a custom style gives the sheet the MotorityBottomSheetRoundingTheme in place of
     * the default.
     */
    override fun getTheme(): Int {
        return R.style.MotorityBottomSheetRoundingTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.dialog_select_post_type,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Code 0 maps to REGULAR and code 1 to SHORT_VIDEO in SelectPostTypeClickListener.
        view.findViewById<ConstraintLayout>(ViewIds.regularPostContainer)!!.setOnClickListener(
            SelectPostTypeClickListener(0, this)
        )

        view.findViewById<ConstraintLayout>(ViewIds.shortVideoPostContainer)!!.setOnClickListener(
            SelectPostTypeClickListener(1, this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps a reference to the dialog so it can both dismiss it and invoke its stored callback.
     */
    class SelectPostTypeClickListener(private val type: Int, private val fragment: SelectPostTypeDialogFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            // In both branches dismiss is called before the callback. Any other code throws
            // NullPointerException.
            when (type) {
                0 -> {
                    fragment.dismiss()
                    fragment.mOnSelected(CreatePostType.REGULAR)
                }

                1 -> {
                    fragment.dismiss()
                    fragment.mOnSelected(CreatePostType.SHORT_VIDEO)
                }

                else -> throw NullPointerException()
            }
        }
    }

    enum class CreatePostType {
        REGULAR, SHORT_VIDEO
    }

    companion object {
        @JvmStatic
        fun newInstance(onSelected: (CreatePostType) -> Unit): SelectPostTypeDialogFragment {
            return SelectPostTypeDialogFragment().also { it.mOnSelected = onSelected }
        }
    }
}
