// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding, not served by Maven Central), which Balloon's binding classes implement.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of one layout: its root view. */
public interface ViewBinding {
    View getRoot();
}
