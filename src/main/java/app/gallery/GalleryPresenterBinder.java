/*
 * a() returns a list holding one binding for GalleryFragment's presenter field. That binding's b
 * builds a new FansImagePresenter for a target fragment, and its a casts a given presenter to
 * FansImagePresenter and stores it in the fragment.
 */
package app.gallery;

import com.valravel.motority.ui.fragment.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

import r.a.a.e.b.media.FansImagePresenter;
import r.d.a.g;
import r.d.a.j;

public class GalleryPresenterBinder extends j<GalleryFragment> {
  @Override
  public List<r.d.a.n.a<GalleryFragment>> a() {
    List<r.d.a.n.a<GalleryFragment>> bindings = new ArrayList<>(1);
    bindings.add(new GalleryPresenterBinding());
    return bindings;
  }

  public class GalleryPresenterBinding extends r.d.a.n.a {
    public GalleryPresenterBinding() {
      // "presenter" matches the GalleryFragment field that a() assigns.
      super("presenter", null, FansImagePresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      ((GalleryFragment) target).presenter = (FansImagePresenter) presenter;
    }

    @Override
    public g b(Object target) {
      GalleryFragment fragment = (GalleryFragment) target;
      // Each call returns a new FansImagePresenter and takes nothing from the fragment.
      return new FansImagePresenter();
    }
  }
}
