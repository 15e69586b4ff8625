package r.d.a;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpPresenter, under the name the app's code uses for it.
public abstract class g<View extends i> extends com.arellomobile.mvp.MvpPresenter<View> {
}
