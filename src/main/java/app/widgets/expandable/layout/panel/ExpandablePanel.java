package app.widgets.expandable.layout.panel;

import android.view.View;

import app.widgets.expandable.layout.panel.animation.FadeController;

/**
 * A panel with a header and an expand control; the owner sets the parts and the click listeners
 * that unnamed.ExpandToggleListener forwards to.
 */
public class ExpandablePanel {
    public FadeController fadeController;

    public FadeController visibilityToggle;

    public boolean expanded;

    public View expandView;

    public View headerView;

    public View.OnClickListener expandClickListener;

    public View.OnClickListener headerClickListener;
}
