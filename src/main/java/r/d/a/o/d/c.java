package r.d.a.o.d;

// Moxy (com.arello-mobile:moxy 1.5.5) OneExecutionStateStrategy, under the name the app's code uses for it.
public class c extends com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy {
}
