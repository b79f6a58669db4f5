package ui

/** A screen that says whether it is shown to users who have not bought premium. */
interface ScreenFlags {
    val isFree: Boolean
}
