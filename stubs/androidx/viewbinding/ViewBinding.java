// Stand-in for androidx.viewbinding (not served here): the interface the hand-written bindings implement.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
