// Stand-in for kotlinx.coroutines.Job, named by imports only: the fields and parameters
// hold the real type, since the real objects (Job(), CoroutineScope(), Dispatchers.Main) arrive there.
package c.a;

public interface y0 extends kotlinx.coroutines.Job {
}
