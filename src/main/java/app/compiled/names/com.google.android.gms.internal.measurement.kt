// A fake package name for app classes (not Play services): the drawing screen's brush palette.
@file:Suppress("PackageDirectoryMismatch")

package com.google.android.gms.internal.measurement

/** BrushPalette */
typealias E_2 = app.brush.BrushPalette
