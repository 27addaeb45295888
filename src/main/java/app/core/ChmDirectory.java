/*
 * Maps entry names to ChmEntry objects; ChmReader.findEntry scans it ignoring case.
 */
package app.core;

import java.util.HashMap;

/** The CHM directory: name to entry. */
public class ChmDirectory {
    public HashMap entries;
}
