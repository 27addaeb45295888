/*
 * Shared CSS keyword values; CssValue.is matches by text, so a freshly parsed "left" equals
 * ALIGN_LEFT.
 */
package app.core;

public final class CssKeywords {
    public static final CssValue TB_RL = new CssValue("tb-rl"), TB_LR = new CssValue("tb-lr"),
            ALIGN_LEFT = new CssValue("left"), ALIGN_RIGHT = new CssValue("right"),
            ALIGN_JUSTIFY = new CssValue("justify"), ALIGN_START = new CssValue("start"),
            ALIGN_CENTER = new CssValue("center"), HR_BORDER_STYLE = new CssValue("inset");
}
