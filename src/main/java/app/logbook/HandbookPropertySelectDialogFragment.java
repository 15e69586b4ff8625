/*
 * Selection dialog listing VehicleProperty entries, built on BaseHandbookSelectDialogFragment. It
 * turns each property into a VehiclePropertyItem for the list and reads the property back from a
 * chosen item. In onCreate it hands its props list to the bound VehiclePropertiesPresenter, and it
 * returns that presenter to the base class through getPresenter. Views are looked up through an id
 * cache that onDestroyView empties.
 */
package app.logbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter;
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment;

import java.util.HashMap;
import java.util.List;

import app.author.profile.VehiclePropertiesView;
import app.handbook.items.VehiclePropertyItem;
import r.a.a.e.b.handbook.VehiclePropertiesPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class HandbookPropertySelectDialogFragment extends BaseHandbookSelectDialogFragment<VehicleProperty, VehiclePropertiesView> implements VehiclePropertiesView {

    /**
     * Bound through PropsPresenterBinder. getPresenter throws while it is null, and so does
     * onCreate when props is set.
     */
    public VehiclePropertiesPresenter propsPresenter;
    /**
     * Read only by onCreate, which passes it to the presenter.
     */
    public List<VehicleProperty> props;
    public HashMap viewCache;

    @Override
    public com.xwray.groupie.Group toListItem(VehicleProperty vehicleProperty) {
        Intrinsics.checkNotNullParameter(vehicleProperty, "model");
        return new VehiclePropertyItem(vehicleProperty);
    }

    @Override
    public VehicleProperty fromListItem(com.xwray.groupie.Group group) {
        Intrinsics.checkNotNullParameter(group, "group");
        // The cast assumes each group came from toListItem; any other Group type throws
        // ClassCastException.
        return ((VehiclePropertyItem) group).property;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both propsPresenter and props must be set before onCreate runs, or it throws. The sheet's
        // maker sets props; a sheet that the system recreates has none and closes.
        if (this.props == null) return;
        VehiclePropertiesPresenter vehiclePropertiesPresenter = this.propsPresenter;
        if (vehiclePropertiesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("propsPresenter");
            throw null;
        }
        List<VehicleProperty> list = this.props;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("props");
            throw null;
        }
        // Hands the properties to choose from to the presenter
        Intrinsics.checkNotNullParameter(list, "props");
        // The presenter receives the same list object, so later changes to that list are visible
        // to it.
        vehiclePropertiesPresenter.props = list;
    }

    @Override
    public void clearViewReferences() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view, or else searches the root view and caches the result, null
     * included. It returns null without caching while there is no root view.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById;
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View v = getView();
            if (v == null) {
                return null;
            }
            findViewById = v.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        } else {
            findViewById = view;
        }
        return findViewById;
    }

    @Override
    public BaseHandbookSelectPresenter<VehicleProperty, VehiclePropertiesView> getPresenter() {
        VehiclePropertiesPresenter vehiclePropertiesPresenter = this.propsPresenter;
        if (vehiclePropertiesPresenter != null) {
            // Gives the base class propsPresenter under its generic presenter type.
            return vehiclePropertiesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("propsPresenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(com.valravel.motority.R.layout.dialog_simple_select_handbook, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class tears down its view, so the cache cannot hand back views from
        // the destroyed layout.
        clearViewReferences();
    }
}
