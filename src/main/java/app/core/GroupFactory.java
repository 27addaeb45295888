/*
 * A factory interface with one method that produces a new pdf.core Element used as a group.
 */
package app.core;

import pdf.core.Element;

public interface GroupFactory {
    Element createGroup();
}
