/*
 * Validates input by equality with the held value and ignores the pattern list.
 */
package app.velsanor

import java.util.ArrayList

public class CellValueMatcher(
  public val value: Any,
) : PatternValidator {
  public override fun validate(`input`: String, pattern: ArrayList<*>): Boolean = value == `input`
}
