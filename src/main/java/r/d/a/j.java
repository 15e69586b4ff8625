package r.d.a;

import java.util.List;

// Moxy (com.arello-mobile:moxy 1.5.5) PresenterBinder, under the name the app's code uses for it: a() lists the presenter fields.
public abstract class j<T> extends com.arellomobile.mvp.PresenterBinder<T> {
    public abstract List<r.d.a.n.a<T>> a();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<com.arellomobile.mvp.presenter.PresenterField<T>> getPresenterFields() {
        return (List) a();
    }
}
