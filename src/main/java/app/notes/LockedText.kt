package app.notes

/** Text of a note as shown outside the app (widgets): a locked note shows only a mask. */
fun String.format(isLocked: Boolean): String = if (isLocked) "••••••••" else this
