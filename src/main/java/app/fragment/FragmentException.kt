/*
 * Runtime exception that carries the AppFragment it concerns along with an optional message.
 */
package app.fragment

import app.ui.AppFragment

class FragmentException(val fragment: AppFragment, message: String?) : RuntimeException(message)
