/*
 * Returns the parent of a ViewParent argument, and a shared instance sits in the companion.
 */
package app.view

import android.view.ViewParent

class ViewParentGetter : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return (p1 as ViewParent).parent
    }

    companion object {
        val parentGetter = ViewParentGetter()
    }

}
