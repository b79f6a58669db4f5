/*
 * Loaded viewer state carrying the list of images to page through.
 */
package app.imageviewer

import app.model.Media

data class Success(val images: List<Media>) : ViewerState
