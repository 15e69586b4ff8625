package r.d.a.n;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterType;

import r.d.a.g;

// Moxy (com.arello-mobile:moxy 1.5.5) PresenterField, under the name the app's code uses for it: a binds, b provides.
public abstract class a<T> extends com.arellomobile.mvp.presenter.PresenterField<T> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public a(String tag, String presenterId, Class presenterClass) {
        super(tag, PresenterType.LOCAL, presenterId, presenterClass);
    }

    public abstract void a(T target, g presenter);

    public abstract g b(T target);

    @Override
    public void bind(T target, MvpPresenter presenter) {
        a(target, (g) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(T target) {
        return b(target);
    }
}
