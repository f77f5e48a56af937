package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The lyrics shown by the lyrics screen. */
class LyricViewModel : ViewModel() {
    val lyrics = MutableLiveData<String>()
}
