// Stand-in for the androidx.databinding runtime (not served): the per-app binding component type.
package androidx.databinding;

public interface DataBindingComponent {
}
