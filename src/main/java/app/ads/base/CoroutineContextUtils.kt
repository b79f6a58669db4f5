/*
 * Reproduces how a single coroutine context element answers lookup, removal and addition,
 * comparing by key.
 */
package app.ads.base

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun getElementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key == key) element else null

/**
 * Removing the element's own key leaves the empty context; any other key leaves the element as it
 * is.
 */
fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyCoroutineContext else element

// A non-empty context is folded onto the element by the default plus
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) element else element.plus(context)
