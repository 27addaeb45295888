/*
 * A PropertyDefinition subtype that marks a CSS property as inherited, together with its initial
 * value.
 */
package app.core;

/** A CSS property that children inherit. */
public class InheritedProperty extends PropertyDefinition {
    InheritedProperty(String initial) {
        super(initial);
    }
}
