/*
 * Shares one default Tag instance among all users.
 */
package app.core;

import pdf.core.Tag;

public final class LayoutTags {
    public static final Tag DEFAULT_TAG = new Tag();
}
