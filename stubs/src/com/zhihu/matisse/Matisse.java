// Stand-in for Matisse (com.zhihu.matisse, the image picker; not served by Maven Central): only what the app calls.
package com.zhihu.matisse;

import androidx.fragment.app.Fragment;

/** Entry point: the picker's settings for a screen; the app then starts MatisseActivity. */
public final class Matisse {
    private Matisse() {
    }

    public static SelectionCreator from(Fragment fragment) {
        return new SelectionCreator();
    }
}
