// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served). The app
// binds no adapters that need an instance, so it has no members. It extends the shortened name e.l.e_2,
// so a component passes under either name.
package androidx.databinding;

public interface DataBindingComponent extends e.l.e_2 {
}
