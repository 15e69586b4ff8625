package app.injection;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpView, under a second name the app's code uses for it.
public interface MvpView extends r.d.a.i {
}
