package app.injection.viewstate.strategy;

// Moxy (com.arello-mobile:moxy 1.5.5) AddToEndStrategy, under a second name the app's code uses for it.
public class AddToEndStrategy extends com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy {
}
