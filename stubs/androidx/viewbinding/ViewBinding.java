// Stand-in for AndroidX view binding's interface (androidx.databinding:viewbinding, not served here): the cropper's generated bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
