package app.logbook;

/**
 * Passes every (completed, extractedValue, formattedValue) notification to callback unchanged and
 * in the same order.
 */
public final class ValueChangeForwarder implements r.l.a.a.a_2 {
    public final k0.k.a.q callback;

    public ValueChangeForwarder(k0.k.a.q function2) {
        this.callback = function2;
    }

    @Override
    public void a(boolean completed, String extractedValue, String formattedValue) {
        k0.k.b.g.e(extractedValue, "extractedValue");
        k0.k.b.g.e(formattedValue, "formattedValue");
        callback.s(completed, extractedValue, formattedValue);
    }
}
