/*
 * Handbook selection presenter whose VehicleProperty items come from a list the caller assigns
 * rather than from a load. One VehiclePropertyList serves as the item source for the whole life of
 * the presenter.
 */
package r.a.a.e.b.handbook;

import app.author.profile.VehiclePropertiesView;
import app.handbook.lists.VehiclePropertyList;
import app.handbook.paging.PagedSource;

import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclePropertiesPresenter extends BaseHandbookSelectPresenter<VehicleProperty, VehiclePropertiesView> {

    public final VehiclePropertyList dataSource = new VehiclePropertyList();
    /**
     * Null until assigned, and getNextItems returns this whole list in one step.
     */
    public List<VehicleProperty> props;

    /**
     * Always returns the same VehiclePropertyList instance created with the presenter.
     */
    @Override
    public PagedSource<VehicleProperty> getItemSource() {
        return dataSource;
    }

    @Override
    public Object getNextItems(kotlin.coroutines.Continuation continuation) {

        // props must be assigned before fetchItems runs; while it is null the call
        // throws instead of returning.
        List<VehicleProperty> list = this.props;
        if (list != null) {
            // Returning the list directly completes the call without suspending.
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("props");
        // Never reached, because the call above throws; it only lets the method end without a
        // return value.
        throw null;
    }
}
