package app.handbook.lists;

import java.util.ArrayList;
import java.util.List;

import com.valravel.domain.model.handbook.VehicleProperty;

import app.handbook.paging.PagedSource;

/**
 * Non-paged list of vehicle properties. hasMore is always false, and clear only empties the list.
 */
public final class VehiclePropertyList implements PagedSource<VehicleProperty> {
    public List<VehicleProperty> properties = new ArrayList();

    @Override // app.handbook.paging.PagedSource
    public void clear() {
        this.properties.clear();
    }

    @Override // app.handbook.paging.PagedSource
    public List<VehicleProperty> getItems() {
        return this.properties;
    }

    @Override // app.handbook.paging.PagedSource
    public boolean hasMore() {
        return false;
    }
}
