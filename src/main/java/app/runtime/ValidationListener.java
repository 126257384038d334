/*
 * Callback that receives a string, a flag and a ValidationState.
 */
package app.runtime;

public interface ValidationListener {
    void validate(String str, boolean flag, ValidationState validationState);
}
