/*
 * Shows a sheet listing handbook categories for the user to pick. The caller sets presenter,
 * target and hintResId before the fragment is created; onCreate passes target to the presenter,
 * and onViewCreated wires the list, shows the hint and asks the presenter to load categories,
 * which come back through updateCategories. Unknown errors, generic errors and login redirects all
 * close the sheet.
 */
package app.navigation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handbook.items.HandbookCategoryItem
import app.ui.base.BaseViewFragment
import app.ui.ids.ViewIds
import app.ui.mvp.views.HandbookView
import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.settings.SelectCategoryPresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class SelectCategoryFragment : BaseViewFragment(), HandbookView {

    /**
     * Both must be assigned before onCreate runs, because onCreate reads them and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SelectCategoryPresenter
    lateinit var target: AuthorMakeTarget

    @JvmField var onCategorySelected: ((category: HandbookCategory) -> Unit)? = null
    /**
     * onViewCreated passes this straight to setText as a string resource id, so it must be set
     * before the view is created.
     */
    @StringRes var hintResId: Int = -1

    private val items: Section
    private val adapter: GroupAdapter<GroupieViewHolder>

    /**
     * The adapter holds this single section, so later updates to items reach the list without
     * touching the adapter again.
     */
    init {
        items = Section()
        adapter = GroupAdapter<GroupieViewHolder>().apply { add(items) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.mTarget = target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvItems = requireView().findViewById<RecyclerView>(ViewIds.rvItems)
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(rvItems.context)
        // Item clicks go to SelectCategoryItemClickListener, which is given this fragment.
        adapter.setOnItemClickListener(SelectCategoryItemClickListener(this))

        val tvSelectHint = requireView().findViewById<TextView>(ViewIds.tvSelectHint)
        tvSelectHint.setText(hintResId)

        presenter.loadCategories()
    }

    override fun updateCategories(categories: List<HandbookCategory>) {
        // Section.update diffs against the current rows, so a repeated load replaces the list
        // instead of appending to it.
        items.update(categories.map { HandbookCategoryItem(it) })
    }

    override fun showUnknownError() {
        navigateUp()
    }

    /**
     * Network and not-found errors leave the sheet open and show nothing.
     */
    override fun showNetworkError() {
    }

    override fun showNotFoundError() {
    }

    // Closing this screen dismisses the sheet.
    override fun navigateUp() {
        dismiss()
    }

    override fun showError(message: String) {
        navigateUp()
    }

    override fun navigateToLogin() {
        navigateUp()
    }

    fun showLoading() {
    }

    fun hideLoading() {
    }
}
