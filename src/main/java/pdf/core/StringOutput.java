/*
 * Holds one builder that collects text output.
 */
package pdf.core;

public final class StringOutput {
    public final StringBuilder text = new StringBuilder();
}
