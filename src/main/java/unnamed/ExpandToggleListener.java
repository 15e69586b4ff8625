/*
 * Routes clicks for an ExpandablePanel by action code. The codes cover a fade toggle, showing or
 * hiding the visibility toggle according to the expanded state, and forwarding the click to the
 * panel's own expand and header listeners.
 */
package unnamed;

import android.view.View;

import app.widgets.expandable.layout.panel.ExpandablePanel;
import app.widgets.expandable.layout.panel.animation.FadeController;

public final class ExpandToggleListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ExpandToggleListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                FadeController controller = ((ExpandablePanel) target).fadeController;
                // Fades to fully opaque when the controller reports it is not visible and to
                // transparent when it is visible, so repeated clicks alternate.
                controller.fadeTo(!controller.visible ? 1.0f : 0.0f);
                return;
            }
            case 1: {
                ExpandablePanel panel = (ExpandablePanel) target;
                if (panel.expanded) {
                    panel.visibilityToggle.show();
                } else {
                    panel.visibilityToggle.hide();
                }
                return;
            }
            case 2: {
                ExpandablePanel panel = (ExpandablePanel) target;
                // Codes 2 and 3 pass the panel's own view rather than the clicked view v, so the
                // delegate always receives the expand view or the header view.
                panel.expandClickListener.onClick(panel.expandView);
                return;
            }
            case 3: {
                ExpandablePanel panel = (ExpandablePanel) target;
                panel.headerClickListener.onClick(panel.headerView);
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
