/*
 * Places the wrapped Placeable at the origin of the given placement scope, passing the owner's P
 * as its layer block.
 */
package app.cache.actions

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1
import app.cache.actions.t_2

public class CacheEntryAction(
  private val store: Placeable,
  private val owner: t_2,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(p1: Placeable.PlacementScope) {
    with(p1) {
      this@CacheEntryAction.store.placeWithLayer(0, 0, layerBlock = this@CacheEntryAction.owner.P)
    }
  }
}
