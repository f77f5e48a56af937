/*
 * Binds QueuePreferences and SettingsViewModel to the settings layout and connects each row to a
 * preference setter. Both switches write their state to preferences on every change. The two
 * choice rows open the same ACTION_LIST dialog through show, with the current value marked. The
 * forward/rewind step is offered in seconds and stored in milliseconds. The page animation is
 * stored as a tag string, and transformerName turns it into a label.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.databinding.SettingsBinding
import app.dialog.DialogBuilder
import app.dialog.type.DialogType
import app.playback.media.QueuePreferences
import app.player.viewmodel.SettingsViewModel
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.theme.AlertTheme
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The settings: the extra info and extra actions switches, the forward/rewind step and the
 * now-playing page animation, each saved in QueuePreferences.
 */
class SettingsFragment : Fragment() {
    private val preferences: QueuePreferences by inject()
    /**
     * by viewModel() scopes this view model to this fragment.
     */
    private val settingsViewModel: SettingsViewModel by viewModel()
    private lateinit var binding: SettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUtils.inflateBinding(inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setSettingsModel(preferences)
        binding.setPlayerModel(settingsViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The bindings run before any listener below is attached. Any state the layout sets on the
        // switches here therefore does not write back to preferences.
        binding.executePendingBindings()

        // Closing passes a back press to the activity.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }
        // The switch in the extra info row is repeatSwitch, the one in the extra actions row
        // shuffleSwitch.
        binding.repeatSwitch.setOnCheckedChangeListener { _, checked -> preferences.setExtraInfoEnabled(checked) }
        binding.shuffleSwitch.setOnCheckedChangeListener { _, checked -> preferences.setExtraActionEnabled(checked) }
        binding.optionLayout.setOnClickListener { chooseForwardRewindTime() }

        val animationValue = view.findViewById<TextView>(R.id.animation_value)!!
        // Any stored tag that is not one of the first two known tags shows the rotating page
        // label.
        animationValue.text = transformerName(preferences.itemTransformerTag)
        binding.headerLayout.setOnClickListener { chooseTransformer(animationValue) }
    }

    private fun chooseForwardRewindTime() {
        val current = preferences.forwardRewindTime
        // Four steps are offered. For example, 15 is shown through the seconds plural and stored
        // as 15000, and it is marked only when the stored value is exactly 15000. A stored value
        // outside the four leaves no entry marked.
        show(getString(R.string.forward_rewind_time), listOf(5, 10, 15, 30).map { seconds ->
            AlertItem(resources.getQuantityString(R.plurals.number_of_seconds, seconds, seconds), selected = current == seconds * 1000, action = {
                preferences.setForwardRewindTime(seconds * 1000)
                // Setting the model again reads the saved step into the row.
                binding.setPlayerModel(settingsViewModel)
            })
        })
    }

    private fun chooseTransformer(value: TextView) {
        val current = preferences.itemTransformerTag
        // Entries follow the order of TRANSFORMERS. Choosing one saves the tag and updates the
        // label passed in, without rebinding the layout.
        show(getString(R.string.page_animation), TRANSFORMERS.map { tag ->
            AlertItem(transformerName(tag), selected = current == tag, action = {
                preferences.setItemTransformerTag(tag)
                value.text = transformerName(tag)
            })
        })
    }

    /**
     * Maps the depth and cube tags to their labels; every other value falls to the rotating page
     * label.
     */
    private fun transformerName(tag: String): String = getString(
        when (tag) {
            "depth_page_transformer" -> R.string.depth_page_transformer
            "cube_transformer" -> R.string.cube_transformer
            else -> R.string.rotating_page_transformer
        }
    )

    private fun show(title: String, items: List<AlertItem>) {
        // Both choice rows use this call, with an empty message and the items added in list order.
        DialogBuilder(title, "", AlertTheme(), DialogType.ACTION_LIST, "", null, 50).apply {
            items.forEach { addItem(it) }
        }.show(activity as AppCompatActivity)
    }

    private companion object {
        /**
         * The order here sets the order of the dialog entries. A saved tag is marked only if it
         * equals one of these strings exactly.
         */
        val TRANSFORMERS = listOf("depth_page_transformer", "cube_transformer", "rotating_page_transformer")
    }
}
