package model

/** A colour chip's option: a note colour. */
typealias ChipOption = app.model.ImageState
