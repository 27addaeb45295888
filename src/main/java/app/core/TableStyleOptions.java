/*
 * Holds six fixed option names: firstRow, firstColumn, lastColumn, lastRow, noHBand and noVBand.
 */
package app.core;

import pdf.core.*;

public abstract class TableStyleOptions {

	public static final NameSet OPTION_NAMES;

	static {
		OPTION_NAMES = new NameSet(new String[] {"firstRow","firstColumn","lastColumn","lastRow","noHBand","noVBand"});
	}
}
