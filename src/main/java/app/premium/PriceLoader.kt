/*
 * Runs loadPrice on the IO dispatcher, then publishes the text of its result to priceState.
 */
package app.premium

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PriceLoader(
    private val viewModel: PlanViewModel,
) {
    suspend fun load() {
        val price = withContext(Dispatchers.IO) {
            loadPrice()
        }

        viewModel.priceState.value = price.text
    }
}
