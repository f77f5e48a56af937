// Stand-in for kotlinx.coroutines.CoroutineDispatcher, named by imports only: the fields and parameters
// hold the real type, since the real objects (Job(), CoroutineScope(), Dispatchers.Main) arrive there.
package c.a;

public abstract class x extends kotlinx.coroutines.CoroutineDispatcher {
}
