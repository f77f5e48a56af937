// Stand-in for org.koin.core.qualifier.Qualifier: the same interface under its shortened name.
package j.b.c.m;

public interface a extends org.koin.core.qualifier.Qualifier {
}
