// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under its shortened name.
package f.e.b.c.r;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e_2 extends BottomSheetDialogFragment {
}
