/*
 * Draws one of two settings entries, chosen by variant. Variant 0 shows a settings item with a
 * theme icon, and any other value shows a TextActionButton. Both get the same onClick and a string
 * looked up through T0.e_2.a by resource id. The theme icon's vector is built the first time it is
 * needed and stored in ThemeIcon.icon, so later compositions reuse it instead of building it
 * again. As in the other slot, the whole body is skipped when the change mask and the composer
 * allow it.
 */
package app.premium

class SettingsSlotContent(val variant: Int, val onClick: W9.a) : W9.f_2 {
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        o as E.k
        val composer = o1 as c0.l
        val changed = (o2 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
            (composer as c0.m_2).N()
        } else {
            // variant is fixed when the object is built, so each instance always draws the same
            // entry; for example, variant 1 or -1 takes the else branch.
            when (variant) {
                0 -> {
                    var icon = app.icons.ThemeIcon.icon
                    // The build below runs only while the cache is empty.
                    if (icon == null) {
                        // The four 24f values give the extent that the path coordinates below are
                        // laid out in.
                        val b = B0.e_2.a("Theme", 24.0f, 24.0f, 24.0f, 24.0f)
                        val gradient = v0.h0_2(app.cache.actions.C_2.d(4282269246L))
                        // The path starts at 14.883, 3.0072, and its coordinates stay roughly
                        // between 2 and 22 on both axes, inside the 24-unit extent above.
                        val path = app.util.RequestUtils.rectOf(14.883f, 3.0072f, 14.978f, 3.0002f)
                        path.f(15.09f, 3.0042f)
                        path.f(15.203f, 3.0212f)
                        path.f(15.316f, 3.0512f)
                        path.f(21.316f, 5.0512f)
                        path.b(21.4964f, 5.1114f, 21.6558f, 5.2217f, 21.7757f, 5.3692f)
                        path.b(21.8956f, 5.5167f, 21.971f, 5.6954f, 21.993f, 5.8842f)
                        path.f(22.0f, 6.0002f)
                        path.i(11.0002f)
                        path.b(22.0f, 11.2452f, 21.91f, 11.4816f, 21.7473f, 11.6646f)
                        path.b(21.5845f, 11.8476f, 21.3603f, 11.9646f, 21.117f, 11.9932f)
                        path.f(21.0f, 12.0002f)
                        path.d(19.0f)
                        path.i(19.0002f)
                        path.b(19.0002f, 19.5048f, 18.8096f, 19.9908f, 18.4665f, 20.3608f)
                        path.b(18.1234f, 20.7308f, 17.6532f, 20.9574f, 17.15f, 20.9952f)
                        path.f(17.0f, 21.0002f)
                        path.d(7.0f)
                        path.b(6.4954f, 21.0004f, 6.0094f, 20.8098f, 5.6395f, 20.4667f)
                        path.b(5.2695f, 20.1237f, 5.0428f, 19.6534f, 5.005f, 19.1502f)
                        path.f(5.0f, 19.0002f)
                        path.i(12.0002f)
                        path.d(3.0f)
                        path.b(2.7551f, 12.0002f, 2.5187f, 11.9103f, 2.3356f, 11.7475f)
                        path.b(2.1526f, 11.5848f, 2.0357f, 11.3605f, 2.007f, 11.1172f)
                        path.f(2.0f, 11.0002f)
                        path.i(6.0002f)
                        path.b(1.9999f, 5.8101f, 2.0541f, 5.6239f, 2.1561f, 5.4634f)
                        path.b(2.2581f, 5.3029f, 2.4038f, 5.1749f, 2.576f, 5.0942f)
                        path.f(2.684f, 5.0512f)
                        path.f(8.684f, 3.0512f)
                        path.b(8.8343f, 3.0012f, 8.9944f, 2.9875f, 9.151f, 3.0115f)
                        path.b(9.3077f, 3.0354f, 9.4564f, 3.0962f, 9.5849f, 3.1889f)
                        path.b(9.7134f, 3.2816f, 9.8181f, 3.4035f, 9.8903f, 3.5445f)
                        path.b(9.9624f, 3.6856f, 10.0f, 3.8418f, 10.0f, 4.0002f)
                        path.b(9.9977f, 4.5192f, 10.1972f, 5.0188f, 10.5564f, 5.3934f)
                        path.b(10.9156f, 5.768f, 11.4063f, 5.9883f, 11.9249f, 6.0078f)
                        path.b(12.4436f, 6.0273f, 12.9494f, 5.8444f, 13.3357f, 5.4977f)
                        path.b(13.722f, 5.1511f, 13.9584f, 4.6679f, 13.995f, 4.1502f)
                        path.f(14.004f, 3.9102f)
                        path.f(14.021f, 3.7972f)
                        path.f(14.058f, 3.6632f)
                        path.f(14.102f, 3.5602f)
                        path.f(14.152f, 3.4682f)
                        path.f(14.22f, 3.3752f)
                        path.f(14.289f, 3.2952f)
                        path.b(14.3443f, 3.2419f, 14.4027f, 3.1952f, 14.464f, 3.1552f)
                        path.f(14.56f, 3.1022f)
                        path.f(14.663f, 3.0582f)
                        path.f(14.771f, 3.0262f)
                        // The outline ends on 14.883, 3.0072, the point it started from.
                        path.f(14.883f, 3.0072f)
                        path.a()
                        // The finished path is passed together with the gradient built from the
                        // colour constant above.
                        B0.e_2.a.c(b, path.a, 0, gradient, null, 0.0f, 0, 0, 4.0f)
                        icon = b.d()
                        // The built icon is stored before it is used, so the next composition
                        // finds it and skips the path building.
                        app.icons.ThemeIcon.icon = icon
                    }
                    // Both branches pass the onClick given to the constructor, so the click action
                    // depends only on the code that creates this object.
                    SettingsComposables.settingsItem(0, icon, onClick, composer, T0.e_2.a(2131821034, composer))
                }
                else -> {
                    app.notes.ui.TextActionButton(0, null, onClick, null, composer, T0.e_2.a(2131820701, composer))
                }
            }
        }
        // Unit is returned on every branch, including the skipped one.
        return Unit
    }
}
