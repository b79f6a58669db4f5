package app.notes.voyager

/** The activity an ad is shown for. */
typealias ActivityHandle = androidx.fragment.app.FragmentActivity
