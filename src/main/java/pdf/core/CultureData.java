/*
 * Resolves a Windows LCID or a Locale to a culture by searching space-delimited text tables, then
 * derives a date format and an ANSI code page from it. TABLE entries have the form lcid:tag, and
 * CODE_PAGES entries are a language followed by digits. The date format is built lazily and cached
 * per instance.
 */
package pdf.core;

import java.util.Locale;

/** A culture by Windows LCID (.NET CultureInfo-like): locale, ANSI code page, calendars, date format. */
public class CultureData {
    /** lcid:tag, ja-JP also knows the era calendar (3). */
    static final String TABLE = " 127: 1025:ar-SA 1026:bg-BG 1027:ca-ES 1028:zh-TW 1029:cs-CZ 1030:da-DK 1031:de-DE 1032:el-GR"
            + " 1033:en-US 1034:es-ES 1035:fi-FI 1036:fr-FR 1037:he-IL 1038:hu-HU 1040:it-IT 1041:ja-JP 1042:ko-KR 1043:nl-NL"
            + " 1044:nb-NO 1045:pl-PL 1046:pt-BR 1048:ro-RO 1049:ru-RU 1050:hr-HR 1051:sk-SK 1053:sv-SE 1054:th-TH 1055:tr-TR"
            + " 1058:uk-UA 1059:be-BY 1060:sl-SI 1061:et-EE 1062:lv-LV 1063:lt-LT 1066:vi-VN 2052:zh-CN 2057:en-GB 2070:pt-PT"
            + " 2073:ro-MD 3076:zh-HK 3082:es-ES 4100:zh-SG ";
    static final String CODE_PAGES = " ar1256 bg1251 cs1250 el1253 he1255 hu1250 ja932 ko949 pl1250 ro1250 ru1251 hr1250"
            + " sk1250 th874 tr1254 uk1251 be1251 sl1250 et1257 lv1257 lt1257 vi1258 ";
    public final CultureInfoData info = new CultureInfoData();
    final int lcid;
    final Locale locale;
    DateFormatInfo dateFormat;

    CultureData(int lcid, Locale locale) {
        this.lcid = lcid;
        this.locale = locale;
        // Only calendarIds[0] reaches getDateFormat, so ja-JP still formats in the Gregorian
        // calendar by default.
        info.calendarIds = lcid == 1041 ? new int[]{1, 3} : new int[]{1};
    }

    /** 3 = Japanese era, 14/15/20/21 = lunisolar, anything else Gregorian. */
    public static CalendarSystem createCalendar(int id) {
        return id == 3 ? new EraCalendar() : id == 14 || id == 15 || id == 20 || id == 21 ? new LunarCalendar() : new CalendarSystem.Gregorian();
    }

    public static CultureData getCulture(int lcid) {
        // The leading space makes 33 match only its own entry and not the tail of 1033.
        int at = TABLE.indexOf(" " + lcid + ":");
        if (at < 0) throw new IllegalArgumentException("Culture ID " + lcid + " is not a supported culture.");
        // The tag runs from the colon to the next space, so 1041 gives ja-JP; the 127 entry has an
        // empty tag and maps to the root locale.
        String tag = TABLE.substring(TABLE.indexOf(':', at) + 1, TABLE.indexOf(' ', at + 1));
        return new CultureData(lcid, tag.isEmpty() ? Locale.ROOT : Locale.forLanguageTag(tag));
    }

    /** The culture of a locale: same tag, else same language, else en-US. */
    static CultureData of(Locale locale) {
        // The trailing space forces a whole-tag match, and for a duplicated tag such as es-ES
        // (1034 and 3082) the first one, 1034, wins.
        int at = TABLE.indexOf(":" + locale.toLanguageTag() + " ");
        // Otherwise the first entry of that language is taken, so en-AU resolves to 1033; the root
        // locale has an empty language, finds nothing and falls back.
        if (at < 0) at = TABLE.indexOf(":" + locale.getLanguage() + "-");
        // The lcid sits between the space before the match and its colon.
        return getCulture(at < 0 ? 1033 : Integer.parseInt(TABLE.substring(TABLE.lastIndexOf(' ', at) + 1, at)));
    }

    public DateFormatInfo getDateFormat() {
        if (dateFormat == null) dateFormat = new DateFormatInfo(createCalendar(info.calendarIds[0]), locale);
        return dateFormat;
    }

    public int getLcid() {
        return lcid;
    }

    public TextInfo getTextInfo() {
        String lang = locale.getLanguage();
        int at = CODE_PAGES.indexOf(" " + lang);
        TextInfo t = new TextInfo();
        // zh-TW (1028) and zh-HK (3076) get 950 and other Chinese cultures 936; otherwise the
        // digits after the language are used, so ru1251 gives 1251, and unlisted or empty
        // languages give 1252.
        t.codePage = lang.equals("zh") ? lcid == 1028 || lcid == 3076 ? 950 : 936
                : at < 0 || lang.isEmpty() ? 1252 : Integer.parseInt(CODE_PAGES.substring(at + 1 + lang.length(), CODE_PAGES.indexOf(' ', at + 1)));
        return t;
    }
}
