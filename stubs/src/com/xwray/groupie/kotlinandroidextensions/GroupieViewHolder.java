// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray.groupie.kotlinandroidextensions,
// not served by Maven Central): only what the app calls.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

/** View holder that exposes its row view as containerView. */
public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    private final View containerView;

    public GroupieViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public View getContainerView() {
        return containerView;
    }
}
