/*
 * Stand-in for the androidx.databinding runtime: the app's binding adapters are static, so the
 * component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
