package app.ui.listeners;

import k0.k.a.a;

public final class BooleanLambdaAdapter implements g0.t.a0.b.b_2 {
    public final a block;

    public BooleanLambdaAdapter(a function) {
        this.block = function;
    }

    @Override // g0.t.a0.b$b_2
    public final boolean a() {
        Object invoke = this.block.e();
        k0.k.b.g.b(invoke, "invoke(...)");
        // The cast throws ClassCastException unless the block's result is a Boolean.
        return ((Boolean) invoke).booleanValue();
    }
}
