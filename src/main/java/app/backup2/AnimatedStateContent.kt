/*
 * Draws one icon tinted with the current AppColors iconTint: the success icon when the second
 * argument equals Success, and the state icon otherwise. The third argument must be the composer,
 * and the call always returns Unit.
 */
package app.backup2

import Z.i3_2
import app.compiled.*
import icons.stateIcon
import icons.successIcon
import status.Success
import theme.AppColors
import theme.LocalAppColors

object AnimatedStateContent : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Equality with the Success object is the only test, so any other value, including null,
        // takes the state-icon branch.
        val isSuccess: Boolean = p2 == Success
        val composer = p3 as c0.l
        if (isSuccess) {
            val composerImpl = composer as c0.m_2
            // Each branch passes its own number to U (-1275608595 here, -1275402290 below), while
            // the rest of the two bodies is identical.
            composerImpl.U(-1275608595)
            val icon = successIcon()
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            i3_2.b(
                icon,
                null,
                null,
                colors.iconTint,
                composerImpl,
                48,
                4
            )
            composerImpl.p(false)
        } else {
            val composerImpl = composer as c0.m_2
            composerImpl.U(-1275402290)
            val icon = stateIcon()
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            i3_2.b(
                icon,
                null,
                null,
                colors.iconTint,
                composerImpl,
                48,
                4
            )
            composerImpl.p(false)
        }
        return Unit
    }
}
