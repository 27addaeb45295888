/*
 * Reads a formatting attribute bag by int key at three levels (plain, direct, resolved), and gives
 * its defaults and font table.
 */
package app.core;

import pdf.core.DefaultValueProvider;

/** Read access to a formatting attribute bag. */
public interface AttributeProvider {
    Object getAttribute(int key);

    Object getDirectAttribute(int key);

    Object resolveAttribute(int key);

    DefaultValueProvider getDefaults();

    DefinitionTable getFontTable();
}
