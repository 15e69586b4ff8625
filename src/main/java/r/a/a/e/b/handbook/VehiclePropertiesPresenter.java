package r.a.a.e.b.handbook;

import app.handbook.lists.VehiclePropertyList;
import app.handbook.paging.PagedSource;

import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclePropertiesPresenter extends BaseHandbookSelectPresenter {

    /**
     * Every getItemSource call returns this one list instance.
     */
    public final VehiclePropertyList dataSource = new VehiclePropertyList();
    public List<VehicleProperty> vehicleProperties;

    @Override
    public PagedSource getItemSource() {
        return dataSource;
    }

    @Override
    public Object fetchItems(kotlin.coroutines.Continuation continuation) {

        // vehicleProperties must be assigned before fetchItems runs; while it is null the call
        // throws instead of returning.
        List<VehicleProperty> list = this.vehicleProperties;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mProps");
        throw null;
    }
}
