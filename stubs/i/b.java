// Stand-in for kotlin.Lazy: the same interface under its shortened name.
package i;

public interface b<T> extends kotlin.Lazy<T> {
}
