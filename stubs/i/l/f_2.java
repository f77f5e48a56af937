// Stand-in for kotlin.coroutines.CoroutineContext, with Element (a) and Element.DefaultImpls (a.a_2).
package i.l;

import kotlin.coroutines.CoroutineContext;

public interface f_2 extends CoroutineContext {

    interface a extends CoroutineContext.Element {

        final class a_2 {
            private a_2() {
            }

            /** Element.plus(context): the element joined with the context. */
            public static CoroutineContext d(CoroutineContext.Element element, CoroutineContext context) {
                return element.plus(context);
            }
        }
    }
}
