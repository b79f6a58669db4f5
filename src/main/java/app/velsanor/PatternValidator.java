/*
 * Checks a list of input against a secret string, returning whether it passes.
 */
package app.velsanor;

import java.util.ArrayList;

public interface PatternValidator {
    boolean validate(String secret, ArrayList input);
}
