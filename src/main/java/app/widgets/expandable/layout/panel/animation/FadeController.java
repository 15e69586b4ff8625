package app.widgets.expandable.layout.panel.animation;

import android.view.View;

/**
 * Fades one view in or out; visible tells which way it last went.
 */
public class FadeController {
    public final View view;

    public boolean visible = true;

    public FadeController(View view) {
        this.view = view;
    }

    public void fadeTo(float alpha) {
        this.visible = alpha > 0.0f;
        this.view.animate().alpha(alpha);
    }

    public void show() {
        fadeTo(1.0f);
    }

    public void hide() {
        fadeTo(0.0f);
    }
}
