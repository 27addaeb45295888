package pdf.core;

/** Text information of a culture: its ANSI code page. */
public class TextInfo {
    public int codePage;
}
