/*
 * Shows the shared dialog layout as a bottom-sheet list. After the base class applies the dialog
 * style, it turns the list on, hides the buttons and attaches the dialog model's adapter to a
 * vertical RecyclerView.
 */
package app.dialog.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.alert.dialog.databinding.DialogBinding
import app.ui.alert.dialog.theme.AlertTheme
import app.ui.sheet.base.BaseBindingDialogFragment
import androidx.recyclerview.widget.SimpleItemAnimator

class BottomSheetFragment() : BaseBindingDialogFragment<AlertTheme>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.applyDialogStyle()
        val binding: DialogBinding = mainViewModel.binding
        binding.setShowList(true)
        binding.setShowButtons(false)

        // Nested scrolling goes to the list rather than to the outer scroll container.
        binding.scrollContainer.isNestedScrollingEnabled = false

        binding.itemList.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@BottomSheetFragment.mDialog.adapter
            val itemAnimator = getItemAnimator() as SimpleItemAnimator?
            itemAnimator!!.supportsChangeAnimations = false
        }
    }
}
