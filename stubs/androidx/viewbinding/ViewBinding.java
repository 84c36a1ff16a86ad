/*
 * Stand-in for androidx.viewbinding (not served by the registries this build reaches): only the
 * members that the app's generated binding classes call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding between a layout and the views of it that the code uses.
 */
public interface ViewBinding {
    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
