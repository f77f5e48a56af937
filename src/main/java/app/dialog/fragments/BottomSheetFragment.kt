package app.dialog.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.binding.DialogBinding
import app.dialog.theme.AlertTheme
import app.ui.sheet.base.BaseBindingDialogFragment
import e.t.e.b0

class BottomSheetFragment() : BaseBindingDialogFragment<AlertTheme>() {

    override fun p0(view: View, savedInstanceState: Bundle?) {
        super.applyDialogStyle()
        val binding: DialogBinding = mainViewModel.binding
        // The sheet shows the item list in place of the action buttons.
        binding.setShowList(true)
        binding.setShowButtons(false)

        // Only the list takes nested scrolling, so the outer container doesn't take scroll
        // gestures from it.
        binding.scrollContainer.isNestedScrollingEnabled = false

        binding.itemList.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@BottomSheetFragment.mDialog.adapter
            // The list must already hold an item animator of this type; a null one throws here.
            val itemAnimator = getItemAnimator() as b0?
            itemAnimator!!.g = false
        }
    }
}
