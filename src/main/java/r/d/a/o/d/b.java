package r.d.a.o.d;

// Moxy (com.arello-mobile:moxy 1.5.5) AddToEndStrategy, under the name the app's code uses for it.
public class b extends com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy {
}
