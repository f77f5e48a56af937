package app.ui.alert.dialog.model

import android.view.View
import app.ui.alert.dialog.type.AlertItemType

/**
 * One row or button of a dialog. The dialog fragments read and write the fields directly: value
 * gets the typed text of an input dialog and view the clicked row, both before action runs.
 */
class AlertItem(
    @JvmField var title: String,
    @JvmField var selected: Boolean = false,
    @JvmField var type: AlertItemType = AlertItemType.DEFAULT,
    @JvmField var value: String = "",
    @JvmField var view: View? = null,
    @JvmField var action: (AlertItem) -> Unit = {}
)
