/*
 * Checks ShapeAdapter's text-side entry points. It formats dates under several calendars,
 * formatters and default locales, and reads plain text paragraph by paragraph, detecting list
 * items and linking them to siblings and parents. It also loads a CHM resource into a
 * TextDocument. Date tests switch the JVM default locale, and the After hook restores the locale
 * captured when the test instance was made. The reading helper feeds each returned paragraph's
 * list information back into the line list the adapter was built with, which is how later lines
 * find earlier ones.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.ChmLoadOptions;
import app.core.ListPatterns;
import app.core.ParsedLine;
import app.core.PlainParagraph;
import app.core.TextDocument;
import app.core.TextLoadOptions;
import app.core.TextStreamReader;
import java.io.InputStream;
import java.io.StringReader;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pdf.core.DateTimeValue;
import pdf.core.MemoryStream;
import pdf.core.TextSource;

/** Date pictures, plain-text lists and CHM import through ShapeAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ShapeTextTest {
    /**
     * One fixed moment shared by every date test; its weekday, era year and time of day decide the
     * expected strings.
     */
    static final DateTimeValue DAY = new DateTimeValue(LocalDateTime.of(2024, 2, 10, 15, 7, 9));
    /**
     * Captured per test instance, and JUnit creates a new instance for each test.
     */
    final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatDateWritesPictureUnderCalendars() {
        Locale.setDefault(Locale.US);
        // HH keeps the 24-hour value 15 even when the picture also asks for AM/PM, and a single E
        // writes the full weekday name.
        assertEquals("2024-02-10 15:07 PM", ShapeAdapter.formatDate(0, 0, DAY, "yyyy-MM-dd HH:mm AM/PM"));
        assertEquals("Saturday", ShapeAdapter.formatDate(0, 0, DAY, "E"));
        // 2024-02-10 is the lunar new year; the era calendar writes the era before its year.
        assertEquals("2024 01 01 \u6b63\u6708", ShapeAdapter.formatDate(0, 2, DAY, "yyyy MM dd MMMM"));
        assertEquals("\u4ee4\u548c06", ShapeAdapter.formatDate(0, 1, DAY, "yyyy"));
        // Calendar 9 is not accepted and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ShapeAdapter.formatDate(0, 9, DAY, "yyyy"));
    }

    @Test
    public void eastAsianCodesAndCulture() {
        Locale.setDefault(Locale.US);
        // East-Asian formatter: era name, year of era, month in numerals, 上午/下午 with 12-hour clock.
        assertEquals("\u4ee4\u548c06\u5e74\u4e8c\u6708 \u4e0b\u53483 aaa", ShapeAdapter.formatDate(17, 0, DAY, "gggee'\u5e74'O'\u6708' RR aaa"));
        // Under the Chinese locale, the AM/PM and JAM/JPM markers both come out as the same
        // localized string.
        Locale.setDefault(Locale.CHINA);
        assertEquals("\u4e0b\u5348 \u4e0b\u5348", ShapeAdapter.formatDate(0, 0, DAY, "AM/PM JAM/JPM"));
        // The two expected month strings differ, so the month is written in one form after a day
        // number and in another when it stands alone.
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("10 \u0444\u0435\u0432\u0440\u0430\u043b\u044f", ShapeAdapter.formatDate(0, 0, DAY, "d MMMM"));
        assertEquals("\u0444\u0435\u0432\u0440\u0430\u043b\u044c", ShapeAdapter.formatDate(0, 0, DAY, "MMMM"));
    }

    static List<PlainParagraph> read(String text, int mode, boolean roman) {
        // The counter is static, so it is reset to make every call start from the same state.
        ListPatterns.lastLetter = 0;
        TextLoadOptions options = new TextLoadOptions();
        options.leadingSpaceMode = mode;
        options.detectRoman = roman;
        ArrayList<ParsedLine> lines = new ArrayList<>();
        ShapeAdapter reader = new ShapeAdapter(0, new TextSource(new MemoryStream(new byte[0], false), new StringReader(text)), lines, options);
        List<PlainParagraph> result = new ArrayList<>();
        // Reading stops at the first paragraph of kind 2, which is not returned. Each returned
        // paragraph's list info is appended to lines, which the adapter holds, so the next
        // paragraph can link to it as sibling or parent.
        for (PlainParagraph p; (p = reader.readParagraph(new TextStreamReader())).kind != 2; ) {
            ParsedLine line = new ParsedLine();
            line.listInfo = p.listInfo;
            lines.add(line);
            result.add(p);
        }
        return result;
    }

    @Test
    public void readParagraphDetectsLists() {
        // Kinds seen here: 0 for plain text, 1 for the dash item, 4 for the dash rule and 3 for
        // the blank line, while the form feed marks a page break.
        List<PlainParagraph> p = read("Intro\n1. First\n2. Second\n   2.1. Nested\n3. Third\n- dash\n-----\n\nend\f\n", 0, true);
        assertEquals(0, p.get(0).kind);
        assertEquals("First", p.get(1).text);
        // Indent counts the marker and its space, 3 for "1. "; the nested line adds three leading
        // spaces to "2.1. " for 8.
        assertEquals(3, p.get(1).indent);
        assertNull(p.get(1).listInfo.siblingLine);
        assertSame(p.get(1).listInfo, p.get(2).listInfo.siblingLine.listInfo);
        // Item 2.1 takes item 2 as parent, and item 3 skips the nested line to take item 2 as
        // sibling.
        assertSame(p.get(2).listInfo, ((ParsedLine) p.get(3).listInfo.parentLine).listInfo);
        assertEquals(8, p.get(3).indent);
        assertSame(p.get(2).listInfo, p.get(4).listInfo.siblingLine.listInfo);
        assertEquals(1, p.get(5).kind);
        assertEquals("dash", p.get(5).text);
        assertEquals(4, p.get(6).kind);
        assertEquals(3, p.get(7).kind);
        assertTrue(p.get(8).pageBreak);
    }

    @Test
    public void romanAlphabeticAmbiguityAndLeadingSpaces() {
        // After a. and b., c. is read as the next letter of the same pattern, not as a roman
        // numeral.
        List<PlainParagraph> p = read("a. one\nb. two\nc. three\n", 0, true);
        assertSame(p.get(1).listInfo, p.get(2).listInfo.siblingLine.listInfo);
        assertSame(p.get(0).listInfo.pattern, p.get(2).listInfo.pattern);
        // ii. counts as a list item only with roman detection on.
        p = read("i. one\nii. two\n", 0, true);
        assertEquals(1, p.get(1).kind);
        p = read("i. one\nii. two\n", 0, false);
        assertEquals(0, p.get(1).kind);
        // In leading-space mode 2, a lone item numbered 7 stays plain and the indented line keeps
        // its spaces in its text, while mode 1 still reads an indented line as a list item.
        p = read("7. alone\n  1. kept\n", 2, true);
        assertEquals(0, p.get(0).kind);
        assertEquals("  1. kept", p.get(1).text);
        assertEquals(1, read("  1. trimmed\n", 1, true).get(0).kind);
    }

    static byte[] chm() throws Exception {
        // getResourceAsStream returns null for a missing resource, which fails here with a
        // NullPointerException.
        try (InputStream in = ShapeTextTest.class.getResourceAsStream("topics.chm")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void loadImportsChmTopics() throws Exception {
        TextDocument document = new TextDocument();
        document.baseUri = "base";
        new ShapeAdapter(0, new MemoryStream(chm(), false), new ChmLoadOptions(), document).load();
        String text = document.getText();
        // Topic text appears in the document in topic order, and loading leaves the base URI
        // untouched and the importer null.
        assertTrue(text, text.indexOf("Welcome page") >= 0 && text.indexOf("Welcome page") < text.indexOf("Second topic text"));
        assertEquals("base", document.baseUri);
        assertNull(document.importer);
    }

    /**
     * The timeout bounds the run in case the damaged directory keeps the chunk loop going.
     */
    @Test(timeout = 20000)
    public void loadRejectsBadSignaturesAndEndsAtIndexChunk() throws Exception {
        byte[] bytes = chm();
        bytes[204 + 3] = 'I'; // the only directory chunk becomes PMGI: the loop goes on to the next chunk
        assertThrows(IllegalStateException.class, () -> new ShapeAdapter(0, new MemoryStream(bytes, false), null, new TextDocument()).load());
        // Changing the first byte breaks the file signature itself, which is rejected the same
        // way.
        bytes[0] = 'X';
        assertThrows(IllegalStateException.class, () -> new ShapeAdapter(0, new MemoryStream(bytes, false), null, new TextDocument()).load());
    }
}
