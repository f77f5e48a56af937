/*
 * Hosts a data-bound dialog layout inside a bottom sheet and styles it from a DialogModel. The
 * order matters: setDialog supplies the model, onCreate obtains the DialogBindingViewModel,
 * onCreateView inflates parent_dialog_layout into that view model's binding, and a subclass calls
 * applyDialogStyle after the view exists. applyDialogStyle binds the model to the view lifecycle,
 * colors four texts and paints the container as a rounded rectangle in the style's colors.
 */
package app.ui.sheet.base

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.model.DialogModel
import app.dialog.style.DialogStyle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dialog.viewmodel.DialogBindingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kholifa.mplayer.R

open class BaseBindingDialogFragment<T : DialogStyle> : BottomSheetDialogFragment() {
    lateinit var mainViewModel: DialogBindingViewModel
    // Java subclasses read it as getDialogModel(); getDialog() is DialogFragment's own dialog.
    @get:JvmName("getDialogModel")
    lateinit var mDialog: DialogModel<T>

    /**
     * Needs mDialog, the binding and a view lifecycle owner, so it must run after onCreateView and
     * after setDialog. An unset lateinit throws.
     */
    open fun applyDialogStyle() {
        mainViewModel.binding.setDialog(mDialog)
        mainViewModel.binding.setLifecycleOwner(viewLifecycleOwner)
        // Applies the bound values at once rather than waiting for the next frame.
        mainViewModel.binding.executePendingBindings()

        mainViewModel.binding.titleText.setTextColor(mDialog.style.textColor)
        mainViewModel.binding.positiveText.setTextColor(mDialog.style.textColor)
        mainViewModel.binding.messageText.setTextColor(mDialog.style.textColor)
        mainViewModel.binding.cancelText.setTextColor(mDialog.style.textColor)

        val width = mainViewModel.binding.dialogContainer.layoutParams.width
        val height = mainViewModel.binding.dialogContainer.layoutParams.height
        val backgroundColor: Int = mDialog.style.backgroundColor
        val r: Float = mDialog.style.cornerRadius.toFloat()
        // Eight values, an x and y radius per corner, so all four corners use the same
        // cornerRadius. With no inner rectangle the shape is filled.
        val radius = floatArrayOf(r, r, r, r, r, r, r, r)
        val backgroundDrawable = ShapeDrawable(RoundRectShape(radius, null, null))
        // The drawable's intrinsic size is copied from the container's layout params width and
        // height.
        backgroundDrawable.intrinsicHeight = height
        backgroundDrawable.intrinsicWidth = width
        // The fill color is the style's background color.
        backgroundDrawable.paint.color = backgroundColor
        mainViewModel.binding.dialogContainer.background = backgroundDrawable
    }

    fun setDialog(dialog: DialogModel<T>) {
        mDialog = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.BottomSheetAlertTheme
        // Normal dialog style with the bottom sheet theme
        setStyle(STYLE_NORMAL, style)
        // Registers this fragment as contributing menu items.
        setHasOptionsMenu(true)
        // The view model must exist before onCreateView stores the inflated binding on it.
        mainViewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory
        ).get(DialogBindingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored on the view model so that this class and its subclasses reach the views through
        // mainViewModel.binding.
        mainViewModel.binding = DataBindingUtil.inflate(
            inflater, R.layout.parent_dialog_layout, container, false
        )
        return mainViewModel.binding.root
    }
}
