/*
 * Mutable command object that carries only a public integer id, which stays zero until it is
 * assigned.
 */
package pdf.core;

public class BeginGroupCommand {
    public int id;
}
