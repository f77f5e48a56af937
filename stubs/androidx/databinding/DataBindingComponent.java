// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served). The app
// binds no adapters that need an instance, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
