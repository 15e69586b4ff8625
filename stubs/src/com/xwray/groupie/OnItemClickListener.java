// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

import android.view.View;

/** Told when a row's view is clicked. */
public interface OnItemClickListener {
    void onItemClick(Item<?> item, View view);
}
