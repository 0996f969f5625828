// Stand-in for the data-binding runtime (not served): the component handed to bindings; the app
// declares no binding-adapter instances, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
