// Stand-in for androidx.viewbinding (ViewBinding): not the real library; only the members this app calls.
package androidx.viewbinding;

import android.view.View;

/** The common type of the generated *Binding classes: each one exposes its root view. */
public interface ViewBinding {
    View getRoot();
}
