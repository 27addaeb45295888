/*
 * Empty marker interface: it declares no members, so implementing it requires nothing.
 */
package pdf.core;

public interface Marker {
}
