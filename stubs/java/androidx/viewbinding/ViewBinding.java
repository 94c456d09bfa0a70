// Stand-in for androidx.viewbinding (not on Maven Central): the interface the bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
