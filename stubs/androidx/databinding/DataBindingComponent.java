// Stand-in for androidx.databinding's DataBindingComponent (the data binding runtime is not served):
// the marker type that bindings hand on; no binding adapters are generated here.
package androidx.databinding;

public interface DataBindingComponent {
}
