package app.notes.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of upstream the way MappingCollector does for kind (0: a populated note to a
 * Note or null, 1: populated notes to notes, 2: stored preferences to Success(settings)).
 */
class NoteFlow<T>(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MappingCollector(collector as FlowCollector<Any?>, kind))
    }
}
