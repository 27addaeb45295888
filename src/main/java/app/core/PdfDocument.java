/*
 * Empty class that declares the PdfDocument type with no members.
 */
package app.core;

public class PdfDocument {
}
