package app.injection;

import android.os.Bundle;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpDelegate, under the name the app's code uses for it: a() attaches, b(bundle) creates.
public class e<Delegated> extends com.arellomobile.mvp.MvpDelegate<Delegated> {
    public e(Delegated delegated) {
        super(delegated);
    }

    public void a() {
        onAttach();
    }

    public void b(Bundle bundle) {
        onCreate(bundle);
    }
}
