/*
 * A dialog for picking a country, built on the generic handbook-select dialog base. It supplies
 * the injected presenter, wraps each Country in a CountryItem list group and unwraps it again, and
 * reuses the dialog_country_select layout. Unlike the city dialog, it needs no value assigned
 * before onCreate.
 */
package app.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.author.profile.CountryView
import app.handbook.items.CountryItem
import com.valravel.domain.model.users.Country
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.SelectCountryPresenter
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment
import javax.inject.Inject
import com.xwray.groupie.Group

class SelectCountryDialogFragment : BaseHandbookSelectDialogFragment<Country, CountryView>(), CountryView {

    @Inject lateinit var selectCountryPresenter: SelectCountryPresenter
    override fun getPresenter(): BaseHandbookSelectPresenter<Country, CountryView> = selectCountryPresenter

    override fun toListItem(model: Country): Group = CountryItem(model)

    /**
     * The cast throws ClassCastException for any group that toListItem did not make.
     */
    override fun fromListItem(group: Group): Country = (group as CountryItem).country

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener receives this dialog itself. Both lookups fetch the same SearchView, and !!
        // throws if the layout lacks searchView.
        requireView().findViewById<SearchView>(R.id.searchView)!!
                .setOnQueryTextListener(CountrySearchListener(this))
        requireView().findViewById<SearchView>(R.id.searchView)!!.apply {
            queryHint = this@SelectCountryDialogFragment
                    .getString(R.string.hint_search_country)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_country_select, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, and !! throws if main_container is absent.
        requireView().findViewById<ConstraintLayout>(R.id.main_container)!!.requestFocus()
    }

}
