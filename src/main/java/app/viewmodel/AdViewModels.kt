package app.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.ads.AdEvent
import app.ads.AdState
import kotlinx.coroutines.flow.MutableStateFlow

// Ad states held for a screen (CallbackDispatcher kinds 12-14 write them).

/** A native or banner slot: Loading until an ad is in or the request fails. */
class AdsViewModel : ViewModel() {
    val adState = MutableStateFlow<AdState>(AdState.Loading)
}

/** The last full-screen ad event of the reading screen. */
class ReaderViewModel : ViewModel() {
    val adEvent = mutableStateOf<AdEvent?>(null)
}

/** The last full-screen ad event of the editor. */
class EditorViewModel : ViewModel() {
    val state = mutableStateOf<AdEvent?>(null)
}
