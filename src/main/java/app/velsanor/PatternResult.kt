/*
 * Holds the completed pattern, its cell numbers and any rejecting validator.
 */
package app.velsanor

public data class PatternResult(
    val pattern: Any?,
    val cells: List<Int>,
    val invalidator: PatternValidator?,
) {
    public val isValid: Boolean = invalidator == null
}
