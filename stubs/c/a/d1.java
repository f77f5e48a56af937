// Stand-in for kotlinx.coroutines.JobSupport (the decompiled code's cast target for the job),
// named by imports only: the real job is a JobImpl, so the Java uses it without that cast.
package c.a;

public interface d1 extends kotlinx.coroutines.Job {
}
