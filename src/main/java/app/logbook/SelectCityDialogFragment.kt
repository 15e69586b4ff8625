/*
 * A dialog for picking a city, built on the generic handbook-select dialog base. It supplies the
 * injected presenter, turns each City into a CityItem list group and back, and inflates the shared
 * dialog_country_select layout. The country whose cities are offered arrives through mCountry and
 * is handed to the presenter in onCreate. Once the view exists, the search view gets a query
 * listener and a city hint, and focus is requested on the main container at every resume.
 */
package app.logbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.author.profile.CityView
import app.handbook.items.CityItem
import com.valravel.domain.model.common.City
import com.valravel.domain.model.users.Country
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.SelectCityPresenter
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment
import javax.inject.Inject
import com.xwray.groupie.Group

class SelectCityDialogFragment : BaseHandbookSelectDialogFragment<City, CityView>(), CityView {

    @Inject lateinit var selectCityPresenter: SelectCityPresenter
    override fun getPresenter(): BaseHandbookSelectPresenter<City, CityView> = selectCityPresenter

    override fun toListItem(model: City): Group = CityItem(model)
    /**
     * The cast throws ClassCastException for any group that toListItem did not make.
     */
    override fun fromListItem(group: Group): City = (group as CityItem).city

    /**
     * Assigned by the sheet's maker before onCreate runs. It is not restored after recreation, and
     * the recreated sheet closes.
     */
    lateinit var mCountry: Country

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::mCountry.isInitialized) return

        // Set here, after super.onCreate and before onCreateView, so the presenter holds the
        // country before the dialog's view exists.
        selectCityPresenter.mCountry = mCountry
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lookups fetch the same SearchView, and !! throws if the inflated layout has no
        // searchView.
        requireView().findViewById<SearchView>(R.id.searchView)!!
                .setOnQueryTextListener(CitySearchListener(this))
        requireView().findViewById<SearchView>(R.id.searchView)!!.apply {
            queryHint = this@SelectCityDialogFragment
                    .getString(R.string.hint_search_city)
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
        // Runs on every resume, and !! throws if the layout lacks main_container.
        requireView().findViewById<ConstraintLayout>(R.id.main_container)!!.requestFocus()
    }

}
