/*
 * Holds one fixed option name, commentEx, in a NameSet.
 */
package app.core;

import pdf.core.*;

public abstract class CommentOptions {

	public static final NameSet OPTION_NAMES;

	static {
		OPTION_NAMES = new NameSet(new String[] {"commentEx"});
	}
}
