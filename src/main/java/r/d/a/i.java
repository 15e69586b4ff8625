package r.d.a;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpView, under the name the app's code uses for it.
public interface i extends com.arellomobile.mvp.MvpView {
}
