package app.ads.appopen

import androidx.fragment.app.FragmentActivity

/** The app's own screens (MainActivity's base), over which an app-open ad may show. */
typealias AppActivity = FragmentActivity
