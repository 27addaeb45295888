/*
 * Plain options holder; callers set flags and outlineLevel before the export runs.
 */
package app.core;

/** Entry options: flag 0x8 turns paragraph entries on; outlineLevel is the deepest level that starts one. */
public final class ExportOptions {
    public int flags;
    public int outlineLevel;
}
