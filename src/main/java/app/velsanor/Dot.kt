/*
 * Pairs a grid cell with the on-screen offset where it is drawn and hit-tested.
 */
package app.velsanor

import androidx.compose.ui.geometry.Offset

public data class Dot(
  public val cell: Cell,
  public val offset: Offset,
)
