// Stand-in for DiscreteScrollView's (com.yarolegovich:discrete-scrollview) item transformer interface.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre in item widths, -1..1 (0 = centred). */
    void transformItem(View item, float position);
}
