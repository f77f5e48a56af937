// Stand-in for androidx.databinding.DataBindingComponent under its shortened name (the bindings'
// constructor parameter). The real name extends this one, so a component passes under either name.
package e.l;

public interface e_2 {
}
