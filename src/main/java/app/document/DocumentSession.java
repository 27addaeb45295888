package app.document;

import app.action.Action;

import app.core.Border;
import app.core.BorderWriter;
import app.core.ClassNameMap;
import app.core.ColorValue;
import app.core.ComputedStyle;
import app.core.ConditionalStyle;
import app.core.ConfigOptions;
import app.core.ContentStream;
import app.core.CssDeclarations;
import app.core.CssDefaults;
import app.core.CssFormatter;
import app.core.CssKeywords;
import app.core.CssProperty;
import app.core.CssTheme;
import app.core.CssValue;
import app.core.DecorationValues;
import app.core.DocumentContext;
import app.core.DocumentNode;
import app.core.Element;
import app.core.ElementMetrics;
import app.core.EntryGroup;
import app.core.EntryRecord;
import app.core.FontRef;
import app.core.FormatProperties;
import app.core.FormatRevision;
import app.core.FormatUtil;
import app.core.FormattingCache;
import app.core.HtmlElement;
import app.core.HtmlNode;
import app.core.HtmlWriter;
import app.core.InheritedProperty;
import app.core.LatentStyleInfo;
import app.core.LengthValue;
import app.core.LineSpacing;
import app.core.ListItem;
import app.core.ListResources;
import app.core.MarginBox;
import app.core.NameTable;
import app.core.Node;
import app.core.PaddingBox;
import app.core.ParagraphPropertyReader;
import app.core.ParagraphRecord;
import app.core.PropertyBag;
import app.core.PropertyDefinition;
import app.core.PropertyLookup;
import app.core.PropertyMap;
import app.core.PropertyRecord;
import app.core.PropertyRegistry;
import app.core.ReadContext;
import app.core.ReaderContext;
import app.core.Region;
import app.core.RunFormat;
import app.core.RunPropertyReader;
import app.core.RunReadContext;
import app.core.RunRecordReader;
import app.core.Section;
import app.core.SheetCache;
import app.core.SimpleProperty;
import app.core.StringIO;
import app.core.StringTable;
import app.core.StringTableWriter;
import app.core.Style;
import app.core.StyleBuilder;
import app.core.StyleCache;
import app.core.StyleMapper;
import app.core.StyleResources;
import app.core.StyleSheet;
import app.core.StyleSheetContext;
import app.core.StyleStack;
import app.core.StyleUtils;
import app.core.TableFormat;
import app.core.TablePropertyReader;
import app.core.TableStyle;
import app.core.TextReader;
import app.core.TextRun;
import app.core.BoxSides;
import app.core.FileLayout;

import app.layout.ShapeAdapter;

import app.media.MediaModifiers;

import app.permission.PermissionGroups;

import pdf.core.NumUtil;
import pdf.core.Destination;
import pdf.core.Bounds;
import pdf.core.CollatorFactory;
import pdf.core.PathSink;
import pdf.core.ByteCursor;
import pdf.core.PointCodec;
import pdf.core.BinaryStream;
import pdf.core.ListUtil;
import pdf.core.EntryIterator;
import pdf.core.ResultIterator;
import pdf.core.Buffer;
import pdf.core.PdfObject;
import pdf.core.NameComparator;
import pdf.core.Checks;
import pdf.core.EntryTable;
import pdf.core.IndexCache;
import pdf.core.Cursor;
import pdf.core.MathUtil;
import pdf.core.ResourceFactory;
import pdf.core.MapUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionActivityImpl;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Most fields are typed Object, and each method casts them to the type it needs. A field's
 * contents must match the method being called; readStyles, for instance, replaces values with its
 * stream.
 */
public final class DocumentSession {
    public static DocumentSession instance;
    public Object permissions;
    public Object options;
    public Object renderer;
    public Object listener;
    public Object values;
    public Object flags;
    public Object log;
    public Object trace;
    public Object index;

    public DocumentSession() {
        permissions = ResourceFactory.create();
        options = new StringTableWriter(7);
        renderer = new StringTableWriter(4, 6);
        listener = new EntryTable(0);
        values = new ArrayList<>();
        flags = new ArrayList<>();
        log = new Buffer();
        trace = new HashMap<>();
        index = new IndexCache(0, 1);
    }

    /**
     * Returns the signature count followed by "-" and the first 8 characters of Codec.hash of the
     * RSA modulus in hex for each signature. A signature that is not RSA, or cannot be read, gives
     * "?". For example, two signatures with the second not RSA give "2-xxxxxxxx-?". No signatures
     * give "0".
     */
    public static String getSignatureHash(PackageInfo packageInfo) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null && signatures.length != 0) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(packageInfo.signatures.length);
                for (Signature signature : packageInfo.signatures) {
                    String fingerprint;
                    try {
                        byte[] byteArray = signature.toByteArray();
                        String modulusHex = null;
                        try {
                            PublicKey publicKey = ((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(byteArray))).getPublicKey();
                            if (publicKey instanceof RSAPublicKey) {
                                BigInteger modulus = ((RSAPublicKey) publicKey).getModulus();
                                if (modulus != null) {
                                    modulusHex = modulus.toString(16);
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(modulusHex)) {
                            fingerprint = Codec.hash(modulusHex).substring(0, 8);
                        } else {
                            fingerprint = "?";
                        }
                    } catch (Throwable th) {
                        fingerprint = "?";
                    }
                    sb.append("-");
                    sb.append(fingerprint);
                }
                return sb.toString();
            } catch (Throwable ignored) {
                return "?";
            }
        } else {
            return "0";
        }
    }

    /**
     * Writes the class, ":" and the message, then at most 6 stack frames, each followed by " 》 ".
     * A null message appears as "null". A failure keeps whatever text was already built.
     */
    public static String getThrowableInfos(Throwable th) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append(th.getClass().getName());
            stringBuffer.append(":");
            stringBuffer.append(th.getMessage());
            stringBuffer.append(" 》 ");
            StackTraceElement[] stackTrace = th.getStackTrace();
            if (stackTrace != null) {
                int length = stackTrace.length;
                int count = 0;
                for (int i = 0; i < length; i++) {
                    stringBuffer.append(stackTrace[i].toString());
                    stringBuffer.append(" 》 ");
                    count++;
                    if (count > 5) {
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return stringBuffer.toString();
    }

    /**
     * Replaces the characters used as separators in the log and report formats with lookalikes, so
     * values cannot split a record. For example, "a,b" becomes "a，b". Null or empty input returns
     * "".
     */
    public static String replaceSpecialCode(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        s = s.replace("[", "【");
        s = s.replace("]", "】");
        s = s.replace("(", "（");
        s = s.replace(")", "）");
        s = s.replace(",", "，");
        s = s.replace("^", "~");
        s = s.replace("#", "＃");
        return s;
    }

    public static List getRequestPermissions() {
        String packName = Utils.getApp().getPackageName();
        PackageManager pm = Utils.getApp().getPackageManager();
        try {
            // An unknown package or an empty manifest
            // gives an empty list.
            String[] requestedPermissions = pm.getPackageInfo(packName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requestedPermissions == null ? Collections.EMPTY_LIST : Arrays.asList(requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.EMPTY_LIST;
        }
    }

    public static Pair partitionPermissions(String... permissionsOrGroup) {
        List permissionsRequested = new ArrayList();
        List permissionsNotRequested = new ArrayList();
        List permissionsManifest = getRequestPermissions();
        // Group names expand to their permissions, and any other name counts as a single
        // permission. A group counts as requested if any member is in the manifest, and only those
        // members are added. A null name adds nothing to the first list and is reported as not
        // requested.
        for (String permissionOrGroup : permissionsOrGroup) {
            String[] permissions;
            if (permissionOrGroup == null) {
                permissions = new String[0];
            } else {
                switch (permissionOrGroup) {
                    case "CALENDAR":
                        permissions = PermissionGroups.calendar;
                        break;
                    case "CAMERA":
                        permissions = PermissionGroups.camera;
                        break;
                    case "CONTACTS":
                        permissions = PermissionGroups.contacts;
                        break;
                    case "LOCATION":
                        permissions = PermissionGroups.location;
                        break;
                    case "MICROPHONE":
                        permissions = PermissionGroups.microphone;
                        break;
                    case "PHONE":
                        // PHONE uses a different permission list below API 26.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            permissions = PermissionGroups.phonePre26;
                            break;
                        } else {
                            permissions = PermissionGroups.phone;
                            break;
                        }
                    case "SENSORS":
                        permissions = PermissionGroups.sensors;
                        break;
                    case "SMS":
                        permissions = PermissionGroups.sms;
                        break;
                    case "STORAGE":
                        permissions = PermissionGroups.storage;
                        break;
                    case "ACTIVITY_RECOGNITION":
                        permissions = PermissionGroups.activity;
                        break;
                    default:
                        permissions = new String[]{permissionOrGroup};
                        break;
                }
            }
            boolean isRequested = false;
            int length = permissions.length;
            for (int i = 0; i < length; i++) {
                String permission = permissions[i];
                if (permissionsManifest.contains(permission)) {
                    permissionsRequested.add(permission);
                    isRequested = true;
                }
            }
            if (!isRequested) {
                permissionsNotRequested.add(permissionOrGroup);
                Log.e("PermissionUtils", "U should add the permission of " + permissionOrGroup + " in manifest.");
            }
        }
        return Pair.create(permissionsRequested, permissionsNotRequested);
    }

    /**
     * Any name missing from the manifest gives false. With no names at all, the result is true.
     */
    public static boolean hasPermissions(String... permissions) {
        Pair pair = partitionPermissions(permissions);
        if (!((List) pair.second).isEmpty()) {
            return false;
        }
        for (String permission : (List<String>) pair.first) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The int constructor leaves every field null, so only permissions is set. The instance
     * replaces the static instance.
     */
    public static DocumentSession create(String... permissions) {
        DocumentSession session = new DocumentSession(0);
        session.permissions = permissions;
        instance = session;
        return session;
    }

    // Pads the cursor to an even offset relative to lastPos.
    public static void addEmptyChar(ByteCursor cursor, int lastPos) {
        // For example, lastPos 100 and position 105 give an odd gap of 5, so the cursor moves to
        // 106. The length grows first when the cursor is at the end.
        int pos = (int) cursor.position();
        int gap = pos - lastPos;
        if (NumUtil.isOdd(gap)) {
            int evenPos = pos + 1;
            if (cursor.length() < evenPos) {
                cursor.setLength(evenPos);
            }
            cursor.seek(evenPos);
        }
    }

    public synchronized void appendLog(String pageNameId, String action) {
        String prefix;
        // Records are joined with "^", and the first has no prefix. Each record has 14 comma
        // fields: "-", page, action, ten "-", then the time as HH:mm:ss:SSS.
        if (TextUtils.isEmpty((String) log)) {
            prefix = "";
        } else {
            prefix = "^";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("-," + replaceSpecialCode(pageNameId) + "," + replaceSpecialCode(action) + ",-,-,-,-,-,-,-,-,-,-," + replaceSpecialCode(new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date())));
        log = ((String) log) + prefix + sb.toString();
    }

    public String parseOrderParams(String orderString) {
        if (orderString == null) {
            orderString = "";
        }
        String outTradeNo = null;
        String tradeNo = null;
        String partner = null;
        // Pairs whose value contains "=" in the middle split into more than two parts and are
        // ignored. Keys match without case, and quotes are stripped.
        String[] orderItems = orderString.split("&");
        if (orderItems != null) {
            for (String orderItem : orderItems) {
                String[] item = orderItem.split("=");
                if (item != null && item.length == 2) {
                    if (item[0].equalsIgnoreCase("partner")) {
                        partner = item[1].replace("\"", "");
                    } else if (item[0].equalsIgnoreCase("out_trade_no")) {
                        outTradeNo = item[1].replace("\"", "");
                    } else if (item[0].equalsIgnoreCase("trade_no")) {
                        tradeNo = item[1].replace("\"", "");
                    } else if (item[0].equalsIgnoreCase("biz_content")) {
                        // biz_content and app_id fill in only when the direct field is still
                        // empty. A later out_trade_no or partner overwrites them, so the result
                        // depends on key order.
                        try {
                            JSONObject bizContent = new JSONObject(Codec.decode(null, item[1]));
                            if (TextUtils.isEmpty(outTradeNo))
                                outTradeNo = bizContent.getString("out_trade_no");
                        } catch (Throwable ignored) {
                        }
                    } else if (item[0].equalsIgnoreCase("app_id")) {
                        try {
                            if (TextUtils.isEmpty(partner)) partner = item[1];
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
        // Missing values become empty text. The report is ten bracketed groups, and an empty log
        // or trace is shown as "-".
        String infos = replaceSpecialCode(tradeNo) + "," + replaceSpecialCode(outTradeNo) + ",-," + replaceSpecialCode(partner) + ",-,-,-";
        String logS = (String) log;
        if (TextUtils.isEmpty(logS)) logS = "-";
        String traceS = (String) trace;
        if (TextUtils.isEmpty(traceS)) traceS = "-";
        StringBuilder sb = new StringBuilder();
        sb.append("[(");
        sb.append((String) permissions);
        sb.append("),(");
        sb.append(infos);
        sb.append("),(");
        sb.append((String) options);
        sb.append("),(");
        sb.append((String) renderer);
        sb.append("),(");
        sb.append((String) listener);
        sb.append("),(");
        sb.append((String) values);
        sb.append("),(");
        sb.append((String) flags);
        sb.append("),(");
        sb.append(logS);
        sb.append("),(");
        sb.append(traceS);
        sb.append("),(");
        sb.append((String) index);
        sb.append(")]");
        return sb.toString();
    }

    public synchronized void appendTrace(String pageId, String extraLog1, String extraLog2) {
        String prefix;
        if (TextUtils.isEmpty((String) trace)) {
            prefix = "";
        } else {
            prefix = "^";
        }
        StringBuilder sb = new StringBuilder();
        // An empty extraLog2 becomes "-". Only extraLog2 and the time go through
        // replaceSpecialCode.
        sb.append(pageId + "," + extraLog1 + "," + (TextUtils.isEmpty(extraLog2) ? "-" : replaceSpecialCode(extraLog2)) + "," + replaceSpecialCode(new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date())));
        trace = ((String) trace) + prefix + sb.toString();
    }

    public String getItemAt(int index) {
        // Out-of-range indexes return "" instead of throwing.
        if (index >= 0 && index < ((ArrayList) values).size()) {
            return (String) ((ArrayList) values).get(index);
        }
        return "";
    }

    public void requestPermissions() {
        if (permissions == null || ((String[]) permissions).length <= 0) {
            Log.w("PermissionUtils", "No permissions to request.");
            return;
        }
        // Each call rebuilds the result lists. The set removes repeated permissions and keeps
        // their order. Granted permissions go to log, ungranted ones to flags, and names missing
        // from the manifest to trace.
        values = new LinkedHashSet();
        flags = new ArrayList();
        log = new ArrayList();
        trace = new ArrayList();
        index = new ArrayList();
        Pair partition = partitionPermissions((String[]) this.permissions);
        ((LinkedHashSet) values).addAll((Collection) partition.first);
        ((ArrayList) trace).addAll((Collection) partition.second);
        for (String permission : (LinkedHashSet<String>) values) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED) {
                ((ArrayList) log).add(permission);
            } else {
                ((ArrayList) flags).add(permission);
            }
        }
        // With nothing left to ask for, the result is reported at once, and no activity is
        // started.
        if (((ArrayList) flags).isEmpty()) {
            notifyResult();
            return;
        }
        UtilsTransActivity.start(new Action(7), PermissionActivityImpl.INSTANCE);
    }

    public void notifyResult() {
        if (renderer != null) {
            ((PermissionUtils.SingleCallback) renderer).callback(
                    ((ArrayList) trace).isEmpty(),
                    (ArrayList) log,
                    (ArrayList) index,
                    (ArrayList) trace);
            renderer = null;
        }
        if (listener != null) {
            if (((ArrayList) trace).isEmpty()) {
                ((PermissionUtils.SimpleCallback) listener).onGranted();
            } else {
                ((PermissionUtils.SimpleCallback) listener).onDenied();
            }
            listener = null;
        }
    }

    public void writeStream(ContentStream out) {
        // Reads from values, which must hold the stylesheet stream positioned at a paragraph
        // record.
        ParagraphRecord record = ParagraphRecord.read((BinaryStream) values, false, ((ReaderContext) trace).version);

        ParagraphPropertyReader reader = (ParagraphPropertyReader) renderer;

        out.setStyleIndex(record.styleIndex);
        reader.read(record.data, out, (ReadContext) flags);

        FormatUtil.normalize(out);
    }

    public void writeClassAttr(String cls) {
        // An empty class name writes no attribute.
        if (PdfObject.isNotEmpty(cls)) {
            ((HtmlWriter) renderer).output.setAttribute("class", ((CssTheme) trace).resolveClass(cls));
        }
    }

    public int indexOfString(String string) {
        // Equal strings always get the index of their first insertion. For example, adding "b" to
        // ["a"] returns 1, and adding it again also returns 1.
        int index = ((IndexCache) this.index).indexOf(string);
        if (!IndexCache.isMissing(index)) return index;
        ListUtil.add((ArrayList) values, string);
        index = ((ArrayList) values).size() - 1;
        ((IndexCache) this.index).put(index, string, true);
        return index;
    }

    public void applyCssStyle(CssDeclarations css) {
        HtmlWriter writer = (HtmlWriter) renderer;
        ((HtmlElement) writer.output.current).attributes.remove("style");

        ComputedStyle outputStyle;

        StyleStack stack = (StyleStack) log;
        if (stack != null) {
            HtmlElement frame = (HtmlElement) writer.output.current;
            if (css != null) {
                ComputedStyle style = css.builder.build();

                frame.attributes.remove("style");

                // Ancestors are collected upward, then reversed to root-first order. For example,
                // an element under body under html gives [html, body].
                ArrayList cssFramesList = new ArrayList();
                HtmlNode ancestor = frame.parent;
                while (ancestor != null) {
                    ListUtil.add(cssFramesList, ancestor);
                    ancestor = ancestor.parent;
                }

                int cssFramesSize = cssFramesList.size();
                HtmlElement[] cssFrames = new HtmlElement[cssFramesSize];
                for (int i = 0; i < cssFramesList.size(); ++i) {
                    cssFrames[cssFramesSize - i - 1] = (HtmlElement) cssFramesList.get(i);
                }

                // Keep the frames the stack already shares with this element's ancestors.
                int i = 0;
                // Frames matching this element's ancestors are kept. The rest are popped and the
                // missing ones pushed, so the stack mirrors the ancestor chain without rebuilding
                // shared frames.
                ArrayList frames = stack.frames;
                while (i < cssFramesSize && i < frames.size() && cssFrames[i] == frames.get(i)) {
                    ++i;
                }

                while (frames.size() > i) {
                    stack.pop();
                }

                while (i < cssFramesSize) {
                    stack.push(cssFrames[i], null);
                    ++i;
                }

                // parent is the style inherited from the ancestors. undeclared is what the frame
                // would have with no declarations of its own. currentStyle is the frame with its
                // declarations applied.
                StyleCache parentStyles = stack.styles;
                ComputedStyle parent = parentStyles.get(0);
                stack.push(frame, null);
                ComputedStyle undeclared = parentStyles.get(0);
                stack.pop();
                stack.push(frame, style);
                ComputedStyle currentStyle = parentStyles.get(0);
                StyleBuilder sb = new StyleBuilder();

                Cursor stylesIter = (Cursor) currentStyle.properties.iterator();
                while (stylesIter.source.hasNext()) {
                    CssProperty elem = (CssProperty) stylesIter.source.next();

                    PropertyDefinition prop = PropertyRegistry.lookup(elem.getName());
                    // Inherited properties are dropped when they resolve to what the frame would
                    // inherit anyway, or when both are initial. Only differences reach the output.
                    boolean isInherited = prop instanceof InheritedProperty;

                    CssValue value = elem.value;
                    if (isInherited) {
                        String propName = elem.getName();
                        CssProperty parentElement = undeclared.properties.get(propName);
                        CssValue parentValue = parentElement != null ? parentElement.value : prop.getInitialValue();

                        CssValue propValue = StyleStack.resolve(value, parent, currentStyle);
                        CssValue parentPropValue = StyleStack.resolve(parentValue, parent, currentStyle);

                        if (propValue.isEqual(parentPropValue) || StyleStack.isInitial(propValue) && StyleStack.isInitial(parentPropValue))
                            continue;
                    }

                    CssValue finalValue = StyleStack.resolve(value, parent, currentStyle);

                    CssProperty result;
                    // An unchanged value keeps the property object from the declarations. A
                    // property that comes only from the stack and is unchanged yields null and is
                    // not written.
                    if (finalValue.isEqual(value)) {
                        String propName = elem.getName();
                        result = style.properties.get(propName);
                    } else {
                        result = new SimpleProperty(finalValue, elem.getName(), false);
                    }

                    if (result != null) {
                        sb.set(result);
                    }
                }

                String tag = frame.tagName;
                // ins and del keep a default text-decoration explicitly.
                if ("ins".equals(tag) || "del".equals(tag)) {
                    CssProperty deco = currentStyle.properties.get("text-decoration");
                    if (deco != null) {
                        if (deco.value.isEqual(DecorationValues.DEFAULT) &&
                                sb.properties.get("text-decoration") == null) {
                            sb.set(new SimpleProperty(DecorationValues.DEFAULT, "text-decoration", false));
                        }
                    }
                }

                // Tables always carry all four border colours.
                if ("table".equals(tag)) {
                    sb.include(currentStyle.properties.get("border-top-color"));
                    sb.include(currentStyle.properties.get("border-right-color"));
                    sb.include(currentStyle.properties.get("border-bottom-color"));
                    sb.include(currentStyle.properties.get("border-left-color"));
                }

                // Measured elements other than hr get zero block margins unless set here or
                // inherited. In vertical writing modes (tb-rl, tb-lr) these are left and right
                // instead of top and bottom.
                if (!NumUtil.isZero(ElementMetrics.measure(frame)) && !"hr".equals(tag)) {
                    CssProperty parentWritingMode = undeclared.properties.get("writing-mode");
                    boolean isVertical = parentWritingMode != null && (
                            parentWritingMode.value.is(CssKeywords.TB_RL) ||
                                    parentWritingMode.value.is(CssKeywords.TB_LR)
                    );

                    LengthValue zero = new LengthValue(0.0, 4);

                    if (isVertical) {
                        if (sb.properties.get("margin-left") == null &&
                                undeclared.properties.get("margin-left") == null) {
                            sb.set(new SimpleProperty("margin-left", zero));
                        }

                        if (sb.properties.get("margin-right") == null &&
                                undeclared.properties.get("margin-right") == null) {
                            sb.set(new SimpleProperty("margin-right", zero));
                        }

                    } else {
                        if (sb.properties.get("margin-top") == null &&
                                undeclared.properties.get("margin-top") == null) {
                            sb.set(new SimpleProperty("margin-top", zero));
                        }

                        if (sb.properties.get("margin-bottom") == null &&
                                undeclared.properties.get("margin-bottom") == null) {
                            sb.set(new SimpleProperty("margin-bottom", zero));
                        }
                    }
                }

                // Lists get zero left and right margins unless set here or inherited.
                if ("ol".equals(tag) || "ul".equals(tag)) {
                    LengthValue zero = new LengthValue(0.0, 4);

                    if (sb.properties.get("margin-left") == null &&
                            undeclared.properties.get("margin-left") == null) {
                        sb.set(new SimpleProperty("margin-left", zero));
                    }

                    if (sb.properties.get("margin-right") == null &&
                            undeclared.properties.get("margin-right") == null) {
                        sb.set(new SimpleProperty("margin-right", zero));
                    }
                }

                if ("hr".equals(tag)) {
                    CssProperty hrAlign = currentStyle.properties.get("text-align");
                    if (hrAlign != null && sb.properties.get("text-align") == null) {
                        // An inherited text-align reaches hr only when it is none of these five
                        // values.
                        if (!hrAlign.value.is(CssKeywords.ALIGN_LEFT) &&
                                !hrAlign.value.is(CssKeywords.ALIGN_RIGHT) &&
                                !hrAlign.value.is(CssKeywords.ALIGN_JUSTIFY) &&
                                !hrAlign.value.is(CssKeywords.ALIGN_START) &&
                                !hrAlign.value.is(CssKeywords.ALIGN_CENTER)) {
                            sb.set(hrAlign);
                        }
                    }

                    CssValue topBorderStyle = currentStyle.properties.get("border-top-style").value;
                    // An hr with this border style always gets a colour and a background colour,
                    // taken from its own style or from HR_COLOR.
                    if (topBorderStyle.is(CssKeywords.HR_BORDER_STYLE)) {
                        if (sb.properties.get("color") == null) {
                            CssProperty fgColor = currentStyle.properties.get("color");
                            if (fgColor == null) {
                                sb.set(new SimpleProperty("color", new ColorValue(PathSink.HR_COLOR)));
                            } else {
                                sb.set(fgColor);
                            }
                        }

                        if (sb.properties.get("background-color") == null) {
                            CssProperty bgColor = currentStyle.properties.get("background-color");
                            if (bgColor == null) {
                                sb.set(new SimpleProperty("background-color", new ColorValue(PathSink.HR_COLOR)));
                            } else {
                                sb.set(bgColor);
                            }
                        }
                    }
                }

                stack.completeBorder(sb, currentStyle, "border-top-style", "border-top-width", "border-top-color");
                stack.completeBorder(sb, currentStyle, "border-right-style", "border-right-width", "border-right-color");
                stack.completeBorder(sb, currentStyle, "border-bottom-style", "border-bottom-width", "border-bottom-color");
                stack.completeBorder(sb, currentStyle, "border-left-style", "border-left-width", "border-left-color");

                frame.attributes.remove("style");
                // The frame is popped again, so the next call starts from its ancestors.
                stack.pop();

                outputStyle = sb.build();
            } else {
                // With a stack but no declarations, nothing is written.
                outputStyle = ComputedStyle.EMPTY;
            }
        } else {
            // Without a stack, css must not be null.
            outputStyle = css.builder.build();
        }

        ((HtmlElement) writer.output.current).attributes.remove("style");

        // An empty result leaves the element with no style attribute, since it was removed above.
        if (outputStyle.getCount() != 0) {
            writer.output.setStyle(outputStyle);
        }
    }

    public void discard() {
        ((ReaderContext) trace).getClass();
    }

    public CssDeclarations buildPageStyle(Element element, ContentStream format, int parentStyleType) {
        element.getDocument();
        // Find the smallest and largest font sizes of the text runs.
        Bounds minFontSize = new Bounds();
        Bounds maxFontSize = new Bounds();
        MediaModifiers mediaModifiers = new MediaModifiers(false);
        // minFontSize starts at Integer.MAX_VALUE and maxFontSize at 0 before the runs are scanned.
        minFontSize.value = Integer.MAX_VALUE;
        maxFontSize.value = 0.0;
        mediaModifiers.active = false;
        for (Node node = element.getFirstLeaf(); node != null; node = node.getNextLeaf()) {
            if (node instanceof TextRun)
                Element.collectBounds((TextRun) node, minFontSize, maxFontSize, mediaModifiers);
        }
        // If no text run sets a size, the element itself is measured. The result is used later
        // as the line-height floor for rule 0 and as the font size for rule 2.
        if (maxFontSize.value == 0.0)
            Element.collectBounds(element, minFontSize, maxFontSize, mediaModifiers);
        double largestFontSize = maxFontSize.value;

        ShapeAdapter paragraph = new ShapeAdapter(format, ((DocumentContext) permissions).styles);

        // An element with the same style name as its neighbour shares its margin.
        boolean prevEqualed;
        // Property 1022 lets adjacent Element neighbours with the same first style name share
        // margins. A neighbour that is not an Element never matches.
        if ((Boolean) ((PropertyBag) element.getFormat().properties).get(1022)) {
            DocumentNode previous = element.getPreviousNode();
            Element previousElement = (Element) (!Element.class.isInstance(previous) ? null : previous);
            prevEqualed = previousElement != null && PdfObject.areEqual(element.getStyle(0).name, previousElement.getStyle(0).name);
        } else {
            prevEqualed = false;
        }
        boolean nextEqualed;
        if ((Boolean) ((PropertyBag) element.getFormat().properties).get(1022)) {
            DocumentNode next = element.getNextNode();
            Element nextElement = (Element) (!Element.class.isInstance(next) ? null : next);
            nextEqualed = nextElement != null && PdfObject.areEqual(element.getStyle(0).name, nextElement.getStyle(0).name);
        } else {
            nextEqualed = false;
        }

        int marginFlags = StyleMapper.getMarginFlags(element);
        boolean colorPrintingEnabled = ((ConfigOptions) options).colorPrinting;

        CssDeclarations extraStyle = new CssDeclarations();

        // Any non-zero parent style type writes margins only. The left margin then comes from a
        // negative first-line indent; for example, -18 gives a left margin of 18.
        boolean marginOnly = parentStyleType != 0;

        BoxSides bodyInnerMargin = new MarginBox();
        ReaderContext elementStyle = ReaderContext.forParagraph(element);
        if (marginOnly) {
            bodyInnerMargin.setLeft(0.0);
            if (elementStyle.getFirstLineIndent() < 0.0)
                bodyInnerMargin.setLeft(-elementStyle.getFirstLineIndent());
            bodyInnerMargin.setRight(0.0);
        } else {
            bodyInnerMargin.setLeft(elementStyle.getLeftIndent());
            // Property 1150 is in twentieths, so 360 becomes 18.0.
            bodyInnerMargin.setRight(((Integer) ((Element) elementStyle.owner).getProperty(1150, 1)).intValue()
                    / 20.0);
            // Border spacing and width are subtracted from the indents. With bidi, border 2 is
            // used for the left side and border 1 for the right.
            Border border = paragraph.isBidi()
                    ? paragraph.getBorders().get(2)
                    : paragraph.getBorders().get(1);
            bodyInnerMargin.setLeft(bodyInnerMargin.left - (border.getDistance() + BorderWriter.getWidth(border)));
            border = paragraph.isBidi() ? paragraph.getBorders().get(1) : paragraph.getBorders().get(2);
            bodyInnerMargin.setRight(bodyInnerMargin.right - (border.getDistance() + BorderWriter.getWidth(border)));
        }

        Node prev = element.getPreviousSibling();
        ShapeAdapter prevParagraph = null;
        if (prev != null && prev.getNodeType() == 8) {
            Element prevElement = (Element) prev;
            ContentStream prevFormat = prevElement.getFormatting(3);
            prevParagraph = new ShapeAdapter(prevFormat, prevElement.getDocument().styles);
        }
        Node next = element.getNextSibling();
        ShapeAdapter nextParagraph = null;
        if (next != null && next.getNodeType() == 8) {
            Element nextElement = (Element) next;
            ContentStream nextFormat = nextElement.getFormatting(3);
            nextParagraph = new ShapeAdapter(nextFormat, nextElement.getDocument().styles);
        }
        DocumentContext context = (DocumentContext) element.getDocument();
        if (!context.settings.compatibility.isSet(34)) {
            // Without compatibility option 34, space set by properties 1210 and 1230 becomes 14.0.
            // The exceptions are the first paragraph of the first body, the first or last
            // paragraph of a region, and a neighbour where both sides use contextual spacing.
            boolean addTop = element != context.getFirstSection().getBody().getFirstParagraph();
            Region region = (Region) element.getAncestor(7);
            if (region != null && element == region.getFirstParagraph())
                addTop = false;
            boolean addBottom = !(region != null && element == region.getLastParagraph());

            if (prevParagraph != null && prevParagraph.hasContextualSpacing() && paragraph.hasContextualSpacing())
                addTop = false;
            if (nextParagraph != null && nextParagraph.hasContextualSpacing() && paragraph.hasContextualSpacing())
                addBottom = false;

            if ((Boolean) ((PropertyBag) paragraph.properties).get(1210) && addTop)
                bodyInnerMargin.setTop(14.0);
            else if (!(Boolean) ((PropertyBag) paragraph.properties).get(1210))
                bodyInnerMargin.setTop(paragraph.getSpaceBefore());
            else
                bodyInnerMargin.setTop(0.0);

            if ((Boolean) ((PropertyBag) paragraph.properties).get(1230) && addBottom)
                bodyInnerMargin.setBottom(14.0);
            else if (!(Boolean) ((PropertyBag) paragraph.properties).get(1230))
                bodyInnerMargin.setBottom(paragraph.getSpaceAfter());
            else
                bodyInnerMargin.setBottom(0.0);

        } else {
            // With option 34, both neighbours' spacing adds up instead. For example, 6 before plus
            // the previous element's 12 after gives 18.
            bodyInnerMargin.setTop(paragraph.getSpaceBefore());
            if (prevParagraph != null)
                bodyInnerMargin.setTop(bodyInnerMargin.top + prevParagraph.getSpaceAfter());
            bodyInnerMargin.setBottom(paragraph.getSpaceAfter());
            if (nextParagraph != null)
                bodyInnerMargin.setBottom(bodyInnerMargin.bottom + nextParagraph.getSpaceBefore());
        }

        // A shared style with a neighbour, or margin-only mode, removes the margin on that side
        // whichever branch above set it.
        if (prevEqualed || marginOnly)
            bodyInnerMargin.setTop(0.0);
        if (nextEqualed || marginOnly)
            bodyInnerMargin.setBottom(0.0);

        BoxSides outMargin = (MarginBox) bodyInnerMargin.adjust(marginFlags, paragraph.isBidi());
        extraStyle.setLength("margin-top", outMargin.top, 4);
        extraStyle.setLength("margin-right", outMargin.right, 4);
        extraStyle.setLength("margin-bottom", outMargin.bottom, 4);
        extraStyle.setLength("margin-left", outMargin.left, 4);
        BoxSides padding = (PaddingBox) new PaddingBox().adjust(marginFlags, paragraph.isBidi());
        padding.setLeft(padding.left + paragraph.getBorders().get(1).getDistance());
        padding.setRight(padding.right + paragraph.getBorders().get(2).getDistance());
        // Each parent style type adds a different set of border distances to the padding. Type 0
        // skips a side that is shared with an equal neighbour.
        switch (parentStyleType) {
            case 0:
                if (!prevEqualed)
                    padding.setTop(padding.top + paragraph.getBorders().get(3).getDistance());
                if (!nextEqualed)
                    padding.setBottom(padding.bottom + paragraph.getBorders().get(0).getDistance());
                break;
            case 1: {
                padding.setTop(padding.top + paragraph.getBorders().get(3).getDistance());
                if (paragraph.getBorders().get(4).isVisible())
                    padding.setBottom(padding.bottom + paragraph.getBorders().get(3).getDistance());
                if (!nextEqualed)
                    padding.setBottom(padding.bottom + paragraph.getSpaceAfter());
                break;
            }
            case 2: {
                if (!nextEqualed)
                    padding.setBottom(padding.bottom + paragraph.getSpaceAfter());
                if (paragraph.getBorders().get(4).isVisible()) {
                    padding.setTop(padding.top + paragraph.getBorders().get(3).getDistance());
                    padding.setBottom(padding.bottom + paragraph.getBorders().get(3).getDistance());
                }
                break;
            }
            case 3: {
                if (paragraph.getBorders().get(4).isVisible())
                    padding.setTop(padding.top + paragraph.getBorders().get(3).getDistance());
                padding.setBottom(padding.bottom + paragraph.getBorders().get(0).getDistance());
                break;
            }
            default:
                break;
        }
        padding.hasTop = true;
        padding.hasRight = true;
        padding.hasBottom = true;
        padding.hasLeft = true;
        padding.writeTo(extraStyle);
        double firstIndent = ReaderContext.forParagraph(element).getFirstLineIndent();
        if (!NumUtil.isZero(firstIndent))
            extraStyle.setLength("text-indent", firstIndent, 4);

        // A single list child decides the alignment unless it is aligned to the reading direction.
        Node child = element.getFirstChild();
        ListItem list = null;
        int childCount = 0;
        for (; child != null; child = child.getNextSibling()) {
            childCount++;
            // Only node type 35 counts as a list, and only when it is the element's sole child.
            if (child.getNodeType() == 35)
                list = (ListItem) child;
        }
        if (childCount != 1)
            list = null;

        int align;
        // A list kind other than 1 counts as 7. The list's alignment is used only when it differs
        // from the reading-direction value: 4 with bidi, 3 without.
        if (list != null && (list.format.getKind() == 1 ? ((Integer) ((FormatProperties) list.format).get(15010)).intValue() : 7) != (paragraph.isBidi() ? 4 : 3)) {
            int listAlign;
            if (list.format.getKind() == 1) {
                listAlign = (Integer) ((FormatProperties) list.format).get(15010);
            } else {
                listAlign = 7;
            }
            // List values map as 3 to 0, 4 to 2, and anything else to 1.
            if (listAlign != 3) {
                if (listAlign != 4) {
                    align = 1;
                } else {
                    align = 2;
                }
            } else {
                align = 0;
            }
        } else {
            align = paragraph.getAlignment();
            // Paragraph alignment swaps 0 and 2 with bidi, so it is expressed in screen sides.
            if (paragraph.isBidi()) {
                if (align == 0)
                    align = 2;
                else if (align == 2)
                    align = 0;
            }
        }
        // text-align is written only when it differs from the starting side: 2 with bidi, 0
        // without. Values 3 and 4 both become justify.
        if (align != (paragraph.isBidi() ? 2 : 0)) {
            extraStyle.setString("text-align", align == 1 ? "center" : (align == 2 ? "right" : (align == 3
                    || align == 4 ? "justify" : "left")));
        }

        if ((Boolean) ((PropertyBag) paragraph.properties).get(1040))
            extraStyle.setString("page-break-inside", "avoid");
        if ((Boolean) ((PropertyBag) paragraph.properties).get(1050))
            extraStyle.setString("page-break-after", "avoid");
        if (paragraph.hasPageBreakBefore())
            extraStyle.setString("page-break-before", "always");

        PropertyBag properties = (PropertyBag) paragraph.properties;
        // Property 1470 off sets widows and orphans to 0.
        if (!(Boolean) properties.get(1470)) {
            extraStyle.setNumber(0.0, "widows");
            extraStyle.setNumber(0.0, "orphans");
        }

        switch (((LineSpacing) ((PropertyBag) paragraph.properties).get(1430)).rule) {
            case 0:
                // Rule 0 gives a line height of at least the measured value, rule 1 an exact line
                // height, and rule 2 a multiple. Any other rule throws.
                extraStyle.setLength("line-height", Math.max(
                        paragraph.getLineSpacing(), largestFontSize), 4);
                break;
            case 1:
                extraStyle.setLength("line-height", paragraph.getLineSpacing(), 4);
                break;
            case 2:
                // Rule 2 is a percentage of 12. For example, 18 gives 150%, and exactly 100% is
                // omitted.
                double percent = MathUtil.round(
                        paragraph.getLineSpacing() / 12.0 * 100.0);
                if (percent != 100.0)
                    extraStyle.setPercent(percent, "line-height");
                extraStyle.setLength("font-size", largestFontSize, 4);
                break;
            default:
                throw new IllegalStateException("Unknown line spacing rule.");
        }
        // Type 0 writes all borders. Other types write only border 4, and only when it is visible
        // and the type is not 3.
        if (parentStyleType == 0)
            BorderWriter.writeBorders(extraStyle, paragraph.getBorders(), colorPrintingEnabled);
        else if (paragraph.getBorders().get(4).isVisible()
                && parentStyleType != 3)
            BorderWriter.writeBorder(extraStyle, paragraph.getBorders().get(4), 0,
                    false, false, colorPrintingEnabled);

        StyleUtils.writeShading(paragraph.getShading(), extraStyle);

        String writingModeName = StyleMapper.getWritingMode((Integer) properties.get(1480));
        if (!"lr-tb".equals(writingModeName))
            extraStyle.setString("writing-mode", writingModeName);

        // Vertical alignments 2 and 4 write nothing.
        if (paragraph.getVerticalAlignment() != 4
                && paragraph.getVerticalAlignment() != 2)
            extraStyle.add(new SimpleProperty("vertical-align",
                    StyleMapper.getVerticalAlign(paragraph.getVerticalAlignment())));

        // Fill in every default property the element does not set itself.
        CssDeclarations defaults = CssDefaults.DEFAULTS;
        Iterator itr = defaults.iterator();
        while (true) {
            Cursor cursor = (Cursor) itr;
            if (!cursor.source.hasNext()) {
                return extraStyle;
            }
            String name = ((CssProperty) cursor.source.next()).getName();
            // Defaults fill only names the element has not set, so anything written above takes
            // precedence. The method returns once the defaults are exhausted.
            if (extraStyle.get(name) == null) {
                CssValue value = defaults.get(name);
                SimpleProperty property = new SimpleProperty(value, name, false);
                extraStyle.builder.put(property);
            }
        }
    }

    public void appendStyle(ShapeAdapter dc, int parentStyleType, int index, CssDeclarations extra) {
        ((HtmlElement) ((HtmlWriter) renderer).output.current).attributes.remove("class");
        CssTheme cssTheme = (CssTheme) trace;
        if (cssTheme.classMap != null) {
            // A missing property 50 falls back to the run default. The value 10 writes no class.
            Object directIndex = ((PropertyLookup) dc.properties).get(50);
            int styleIndex = (Integer) (directIndex == null ? RunFormat.DEFAULTS.get(50) : directIndex);
            if (styleIndex != 10) {
                writeClassAttr(((ClassNameMap) cssTheme.classMap).nameFor(styleIndex));
            }
        }

        CssDeclarations style = new CssDeclarations();
        boolean colorPrintingEnabled = ((ConfigOptions) options).colorPrinting;
        CssFormatter.format(style, dc, parentStyleType, index,
                (StyleResources) listener, (ListResources) values, colorPrintingEnabled);
        // extra is merged after the formatted declarations.
        if (extra != null)
            style.builder.merge(extra.builder);

        applyCssStyle(style);
    }

    public void writeStyles(StyleSheetContext ctx, BinaryStream bos) {
        // Each table's offset is taken from the cursor before it is written, and its length is
        // measured after. The tables follow one another with no gaps.
        ctx.layout.latentTable.offset = (int) bos.cursor.position();
        FileLayout layout = ctx.layout;
        Section latentTable = layout.latentTable;
        ResourceFactory ids = (ResourceFactory) permissions;
        int count = ids.count;
        ByteCursor cursor = bos.cursor;
        int tableLength = 0;
        int latentLength;
        // An empty id list writes nothing and records a length of 0.
        if (count == 0) {
            latentLength = 0;
        } else {
            int start = (int) cursor.position();
            // The layout is three header words, then 8 bytes per id: 6, the id, 0 and 0. For
            // example, 3 ids take 6 + 3 * 8 = 30 bytes.
            bos.writeShort((short) -1);
            bos.writeShort((short) ids.count);
            bos.writeShort((short) 0);
            for (int i = 0; i < ids.count; i++) {
                bos.writeShort((short) 6);
                bos.writeUnsignedShort(ids.get(i));
                bos.writeUnsignedShort(0);
                bos.writeUnsignedShort(0);
            }
            latentLength = (int) cursor.position() - start;
        }
        latentTable.length = latentLength;
        layout.fontTable.offset = (int) cursor.position();
        layout.fontTable.length = ((StringTableWriter) options).write(bos);
        layout.authorTable.offset = (int) cursor.position();
        layout.authorTable.length = ((StringTableWriter) renderer).write(bos);
        layout.entryTable.offset = (int) cursor.position();
        Section entrySection = layout.entryTable;

        EntryTable table = (EntryTable) listener;
        if (table.size() != 0) {
            int bodyStart = (int) cursor.position();
            bos.writeUnsignedShort(table.size());
            Iterator itr = table.entries().iterator();
            while (true) {
                ResultIterator results = (ResultIterator) itr;
                if (!((EntryIterator) results.source).hasNext()) {
                    break;
                }
                EntryRecord entry = (EntryRecord) ((EntryIterator) results.source).next();
                String key = entry.key;
                String value = entry.value;
                String extra = entry.extra;

                // Each string takes two bytes per char plus a two-byte length.
                int len = 4;
                // The starting 4 covers the length and id words. For example, key "ab" with empty
                // value and extra gives 4 + 6 + 2 + 2 = 14.
                len += PdfObject.isNotEmpty(key) ? key.length() * 2 + 2 : 2;
                len += PdfObject.isNotEmpty(value) ? value.length() * 2 + 2 : 2;
                len += PdfObject.isNotEmpty(extra) ? extra.length() * 2 + 2 : 2;
                bos.writeUnsignedShort(len);
                bos.writeUnsignedShort(entry.id);
                StringIO.writeString(bos, key);
                StringIO.writeString(bos, value);
                StringIO.writeString(bos, extra);
            }

            // The strings are written in collator order, but groups hold indexes into the unsorted
            // list. Every group is remapped before values is replaced. Swapping these steps would
            // map indexes through the wrong list.
            ArrayList items = new ArrayList(((ArrayList) this.values));
            Collator collator = CollatorFactory.create();
            Collections.sort(items, new NameComparator(collator, 0));
            ArrayList groups = (ArrayList) flags;
            int groupCount = groups.size();
            for (int g = 0; g < groupCount; g++) {
                EntryGroup group = (EntryGroup) groups.get(g);
                for (int i = 0; i < group.keys.length; ++i) {
                    // Remap the string indexes to the sorted order
                    String keyString = (String) ((ArrayList) values).get(group.keys[i]);
                    String valueString = (String) ((ArrayList) values).get(group.values[i]);
                    // indexOf returns the first match, so duplicate strings map to the same sorted
                    // index.
                    int sortedKey = items.indexOf(keyString);
                    int sortedValue = items.indexOf(valueString);
                    group.keys[i] = sortedKey;
                    group.values[i] = sortedValue;
                }
            }
            this.values = items;

            // The string table header holds 12, 256, 0 and the string count, followed by the
            // strings.
            bos.writeShort((short) 12);
            bos.writeShort((short) 256);
            bos.writeUnsignedShort(0);
            bos.writeUnsignedShort(((ArrayList) this.values).size());
            ArrayList strings = (ArrayList) this.values;
            int stringCount = strings.size();
            for (int s = 0; s < stringCount; s++) {
                StringIO.writeString(bos, (String) strings.get(s));
            }
            for (int g = 0; g < groupCount; g++) {
                EntryGroup group = (EntryGroup) groups.get(g);
                // Each group holds its state, its pair count and a 0 word, then key and value
                // index pairs.
                bos.writeShort((short) group.state);
                int[] keys = group.keys;
                bos.writeShort((short) keys.length);
                bos.writeShort((short) 0);
                for (int i = 0; i < keys.length; ++i) {
                    bos.writeUnsignedShort(keys[i]);
                    bos.writeUnsignedShort(group.values[i]);
                }
            }
            // The entry table length is counted from the entry count word and covers the entries,
            // strings and groups.
            tableLength = (int) cursor.position() - bodyStart;
        }
        entrySection.length = tableLength;
    }

    public void readStyles(BinaryStream input, StyleSheetContext ctx) {
        Section stylesheet = ctx.header.section;
        // No stylesheet was emitted when parsing.
        if (stylesheet.length == 0) {
            discard();
            return;
        }

        // From here on values is the stylesheet stream, and writeStream reads from whatever values
        // holds. It must be set before any style record is parsed.
        values = input;

        input.cursor.seek(stylesheet.offset);
        // The header size counts bytes after this size word, so headerEnd is measured from the
        // position just after it. Every optional header field below is read only while the cursor
        // is still short of headerEnd.
        int headerSize = input.readShort() & 0xFFFF;
        ByteCursor cursor = input.cursor;
        long headerStart = cursor.position();
        int styleCount = input.readShort() & 0xFFFF;
        int baseSize = input.readShort() & 0xFFFF;
        input.readShort();
        int maxIdentifier = input.readShort() & 0xFFFF;
        int fixedCount = input.readShort() & 0xFFFF;
        StyleSheet sheet = (StyleSheet) permissions;
        // A header whose fixed-count field is not 15 is not read at all. The sheet is emptied and
        // style 0 loses its run formatting.
        if (fixedCount != 15) {
            discard();
            sheet.clear();
            sheet.getStyle(0, false).runFormat.clear();
            return;
        }
        input.readShort();

        // Default fonts.
        PropertyMap defaults = sheet.defaults;
        ReaderContext readerContext = (ReaderContext) trace;
        // Three font-name indexes are read first into properties 230, 235 and 240. Property 270
        // starts as the run default and is replaced only when the header still has bytes left.
        String fontName = ((StringTable) readerContext.fonts).get(input.readShort());
        defaults.set(230, FontRef.of(fontName));
        defaults.set(235, FontRef.of(((StringTable) readerContext.fonts).get(input.readShort())));
        defaults.set(240, FontRef.of(((StringTable) readerContext.fonts).get(input.readShort())));
        defaults.set(270, FontRef.of(((FontRef) RunFormat.DEFAULTS.get(270)).getName()));
        long headerEnd = headerStart + headerSize;
        if (cursor.position() < headerEnd) {
            defaults.set(270, FontRef.of(((StringTable) readerContext.fonts).get(input.readShort())));
        }

        if (cursor.position() < headerEnd) {
            // The same 156 limit decides at the end of this method whether latent settings are
            // copied onto the styles read.
            if (maxIdentifier <= 156) {
                sheet.latentStyles.reset();
            }
            ((BinaryStream) values).readShort();
            SheetCache latentStyles = sheet.latentStyles;
            for (int i = 0; i < maxIdentifier; i++) {
                // Each latent entry is one 32-bit word. Bit 0 is locked, bit 1 semiHidden, bit 2
                // unhideWhenUsed, bit 3 quickFormat, and bits 4 to 15 hold the priority. For
                // example, 0x635 gives locked and unhideWhenUsed set, with priority 0x63 = 99.
                int flagsWord = ((BinaryStream) values).readInt();
                boolean locked = (flagsWord & 1) != 0;
                boolean semiHidden = (flagsWord & 2) != 0;
                boolean unhideWhenUsed = (flagsWord & 4) != 0;
                boolean quickFormat = (flagsWord & 8) != 0;
                int priority = flagsWord >> 4 & 0xFFF;
                // The constructor takes quickFormat before semiHidden, which is not the bit order.
                // Keep the arguments in this order if the bits are reshuffled.
                LatentStyleInfo info = new LatentStyleInfo(i, locked, quickFormat, semiHidden, priority, unhideWhenUsed);
                // Only entries that differ from the defaults are kept.
                if (locked != latentStyles.defaultLocked || quickFormat != latentStyles.defaultQuickFormat
                        || info.semiHidden != latentStyles.defaultSemiHidden || priority != latentStyles.defaultPriority
                        || info.unhideWhenUsed != latentStyles.defaultUnhideWhenUsed) {
                    // Entries equal to the sheet's latent defaults in every field are not stored.
                    // A lookup that misses must therefore fall back to those defaults.
                    latentStyles.entries.put(i, info);
                }
            }
        } else {
            sheet.latentStyles.clear();
        }

        long position = cursor.position();
        ParagraphPropertyReader paragraphReader = (ParagraphPropertyReader) renderer;
        RunPropertyReader runReader = (RunPropertyReader) listener;
        if (position < headerEnd) {
            // The default run and paragraph blocks each carry a 32-bit length. If either read ends
            // in EOFException, all sheet defaults are dropped rather than left half-filled.
            try {
                if (false) {
                    throw (EOFException) null;
                }
                int runLength = ((BinaryStream) values).readInt();
                runReader.read(((BinaryStream) values).readBytes(runLength), sheet.defaults, (RunReadContext) this.log);
                // Properties 190 and 350 never remain in the sheet defaults after the default run
                // block is read.
                sheet.defaults.remove(190);
                sheet.defaults.remove(350);
                int paragraphLength = ((BinaryStream) values).readInt();
                paragraphReader.read(((BinaryStream) values).readBytes(paragraphLength), new ContentStream(), (ReadContext) this.flags);
            } catch (EOFException e) {
                sheet.defaults.clear();
            }
        }
        // The cursor always jumps to headerEnd, so header fields this reader does not consume are
        // skipped.
        cursor.seek(headerEnd);

        boolean unicode = !StyleSheetContext.isLegacy(ctx.version);
        Section styles = ctx.header.section;
        int sectionStart = styles.offset;
        int sectionEnd = styles.length + sectionStart;
        // The loop stops at styleCount or at the end of the section, whichever comes first. A
        // section shorter than its count ends the read quietly.
        for (int istd = 0; istd < styleCount && ((BinaryStream) values).cursor.position() < sectionEnd; istd++) {
            int recordSize = ((BinaryStream) values).readShort() & 0xFFFF;
            boolean isValidStyle;
            // A zero-length record is an empty slot and counts as valid. Only slot 0 gets a type-1
            // style named "Normal" in its place.
            if (recordSize == 0) {
                if (istd == 0) {
                    sheet.add(Style.create(1, 0, 0, "Normal"), null);
                }
                isValidStyle = true;
            } else {
                int recordStart = (int) ((BinaryStream) values).cursor.position();
                short firstWord = ((BinaryStream) values).readShort();
                // First word: the low 12 bits are the identifier, 0x2000 is invalidHeight and
                // 0x4000 is hasUpe. For example, 0x400F gives identifier 15 with hasUpe set.
                int identifier = firstWord & 0xFFF;
                boolean invalidHeight = (firstWord & 0x2000) != 0;
                boolean hasUpe = (firstWord & 0x4000) != 0;
                short secondWord = ((BinaryStream) values).readShort();
                int secondValue = secondWord & 0xFFFF;
                // Second word: the low 4 bits are the style type and bits 4 to 15 the base style.
                // For example, 0x0021 gives type 1 with base 2. Only types 1 to 4 are accepted;
                // any other type makes the record invalid.
                int typeValue = secondWord & 0xF;
                Style style;
                if (typeValue > 0 && typeValue <= 4) {
                    style = Style.create(typeValue, istd, identifier, null);
                    int baseStyle = secondValue >> 4 & 0xFFF;
                    // A 12-bit field holding 4095 is stored as 12287 here and for the next style.
                    // Identifier 0 and a linked style of 0 are also set to 12287 further down.
                    if (baseStyle == 4095) {
                        baseStyle = 12287;
                    }
                    style.setBaseStyle(baseStyle);
                    style.invalidHeight = invalidHeight;
                    style.hasUpe = hasUpe;
                    int nextStyle = (((BinaryStream) values).readShort() & 0xFFFF) >> 4 & 0xFFF;
                    if (nextStyle == 4095) {
                        nextStyle = 12287;
                    }
                    style.nextStyle = nextStyle;
                    ((BinaryStream) values).readShort();
                    // The flag word is present only when the reader context version is not legacy.
                    // Note that 0xC sets languageSet from either of two bits.
                    if (!StyleSheetContext.isLegacy(readerContext.version)) {
                        short styleFlags = ((BinaryStream) values).readShort();
                        style.autoRedefine = (styleFlags & 1) != 0;
                        style.hidden = (styleFlags & 2) != 0;
                        style.languageSet = (styleFlags & 0xC) != 0;
                        style.personalCompose = (styleFlags & 0x10) != 0;
                        style.personalReply = (styleFlags & 0x20) != 0;
                        style.personal = (styleFlags & 0x40) != 0;
                        style.semiHidden = (styleFlags & 0x100) != 0;
                        style.locked = (styleFlags & 0x200) != 0;
                        style.internalUse = (styleFlags & 0x400) != 0;
                        style.unhideWhenUsed = (styleFlags & 0x800) != 0;
                        style.quickFormat = (styleFlags & 0x1000) != 0;
                    }
                } else {
                    PdfObject.warn("Invalid style type value 0x{0:x2}, style is ignored.", typeValue);
                    discard();
                    style = null;
                }
                if (style == null) {
                    isValidStyle = false;
                } else {
                    // In legacy files, identifier 0 gets fixed paragraph values: four properties
                    // off and 1510 set to 2.
                    if (style.identifier == 0 && StyleSheetContext.isLegacy(readerContext.version)) {
                        PropertyMap paragraphFormat = style.paragraphFormat;
                        Boolean off = Boolean.FALSE;
                        paragraphFormat.set(1090, off);
                        style.paragraphFormat.set(1240, off);
                        style.paragraphFormat.set(1250, off);
                        style.paragraphFormat.set(1270, off);
                        style.paragraphFormat.set(1510, 2);
                    }
                    boolean hasOriginalStyle;
                    // The fixed part read so far is five 16-bit words, or 10 bytes. A larger base
                    // size adds a link word, a 32-bit revision id and a priority word, making 18
                    // bytes.
                    if (baseSize > 10) {
                        short linkWord = ((BinaryStream) values).readShort();
                        style.setLinkedStyle(linkWord & 0xFFF);
                        if (style.linkedStyle == 0) {
                            style.setLinkedStyle(12287);
                        }
                        // Bit 0x1000 of the link word is the only thing that allows trailing bytes
                        // after the formatting to be read as a revision.
                        hasOriginalStyle = (linkWord & 0x1000) != 0;
                        style.revisionId = ((BinaryStream) values).readInt();
                        style.priority = (((BinaryStream) values).readShort() & 0xFFFF) >> 4 & 0xFFF;
                    } else {
                        hasOriginalStyle = false;
                    }

                    ((BinaryStream) values).cursor.seek(recordStart + baseSize);
                    // The cursor has just been moved to recordStart + baseSize, skipping base
                    // fields this reader does not know. It is then evened against the record start
                    // before the name.
                    addEmptyChar(((BinaryStream) values).cursor, recordStart);
                    String names = TextReader.readName((BinaryStream) values, unicode, true);
                    // A name that runs past the record end makes the record invalid. The check at
                    // the bottom of the loop then abandons the rest of the stylesheet.
                    int consumed = (int) ((BinaryStream) values).cursor.position() - recordStart;
                    if (consumed > recordSize) {
                        ((BinaryStream) values).cursor.seek(recordSize + recordStart);
                        addEmptyChar(((BinaryStream) values).cursor, recordStart);
                        isValidStyle = false;
                    } else {
                        // The stored name is a comma-separated list. The first entry is the style
                        // name and the rest are aliases.
                        String[] originalNamesArray = PdfObject.split(',', names);
                        style.name = originalNamesArray[0];
                        // The remaining bytes hold formatting that depends on the type. Type 1
                        // needs at least 6 bytes for a paragraph block and then a run block. Type
                        // 2 needs at least 2 bytes for a run block. Type 3 reads table, paragraph
                        // and run blocks. Type 4 reads a paragraph block only.
                        if (consumed < recordSize) {
                            int restLength = recordSize - consumed;
                            int styleType = style.type;
                            PdfObject.warn("\nReading '{1}', {0}.", styleType, style.name);
                            int dataStart = (int) ((BinaryStream) values).cursor.position();
                            boolean parsed;
                            if (styleType != 1) {
                                if (styleType != 2) {
                                    if (styleType != 3) {
                                        if (styleType != 4) {
                                            throw new IllegalStateException("Unknown style type.");
                                        }
                                        addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                        writeStream(style.paragraphFormat);
                                        parsed = true;
                                    } else {
                                        TableStyle tableStyle = (TableStyle) style;
                                        addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                        BinaryStream stream = (BinaryStream) values;
                                        // Table, paragraph and run data for table styles are
                                        // queued on the readers' pending lists rather than read
                                        // here. Each reader's style and target must be set before
                                        // its add.
                                        byte[] bytes = stream.readBytes(stream.readShort());
                                        TablePropertyReader tableReader = (TablePropertyReader) this.options;
                                        tableReader.style = tableStyle;
                                        tableReader.target = tableStyle.tableProperties;
                                        tableReader.pending.add(bytes);
                                        tableStyle.tableProperties.remove(4005);
                                        PropertyMap tableProperties = tableStyle.tableProperties;
                                        TableFormat tableFormat = tableStyle.tableFormat;
                                        if (tableProperties != null && tableProperties.contains(4360)) {
                                            if (tableFormat == null) {
                                                tableFormat = new TableFormat();
                                            }
                                            tableProperties.extract(tableFormat, 4360);
                                        }
                                        tableStyle.tableFormat = tableFormat;
                                        ArrayList conditions = tableStyle.getConditions().toList();
                                        int conditionCount = conditions.size();
                                        for (int c = 0; c < conditionCount; c++) {
                                            ConditionalStyle condition = (ConditionalStyle) conditions.get(c);
                                            PropertyMap conditionProperties = condition.getProperties();
                                            TableFormat conditionFormat = condition.getFormat();
                                            if (conditionProperties != null && conditionProperties.contains(4040)) {
                                                if (conditionFormat == null) {
                                                    conditionFormat = new TableFormat();
                                                }
                                                conditionProperties.extract(conditionFormat, 4040);
                                            }
                                            condition.format = conditionFormat;
                                        }
                                        long current = ((BinaryStream) values).cursor.position();
                                        long start = dataStart;
                                        long limit = restLength;
                                        // The paragraph and run blocks are read only while fewer
                                        // than restLength bytes have been used since dataStart.
                                        // Running out marks the formatting corrupt.
                                        if (current - start >= limit) {
                                            parsed = false;
                                        } else {
                                            addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                            PropertyRecord paragraphRecord = ParagraphRecord.read((BinaryStream) values, false, readerContext.version);
                                            paragraphReader.style = tableStyle;
                                            paragraphReader.target = tableStyle.paragraphFormat;
                                            paragraphReader.pending.add(paragraphRecord.data);
                                            if (((BinaryStream) values).cursor.position() - start >= limit) {
                                                parsed = false;
                                            } else {
                                                addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                                PropertyRecord runRecord = RunRecordReader.read((BinaryStream) values, false);
                                                runReader.style = tableStyle;
                                                runReader.target = tableStyle.runFormat;
                                                runReader.pending.add(runRecord.data);
                                                parsed = true;
                                            }
                                        }
                                    }
                                } else if (restLength < 2) {
                                    parsed = false;
                                } else {
                                    addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                    RunFormat runFormat = style.runFormat;
                                    PropertyRecord runRecord = RunRecordReader.read((BinaryStream) values, false);
                                    RunReadContext readContext = (RunReadContext) this.log;
                                    ((RunPropertyReader) this.listener).read(runRecord.data, runFormat, readContext);
                                    parsed = true;
                                }
                            } else if (restLength >= 6) {
                                addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                writeStream(style.paragraphFormat);
                                if (((BinaryStream) values).cursor.position() - dataStart < restLength) {
                                    addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                    RunFormat runFormat = style.runFormat;
                                    PropertyRecord runRecord = RunRecordReader.read((BinaryStream) values, false);
                                    RunReadContext readContext = (RunReadContext) this.log;
                                    parsed = ((RunPropertyReader) this.listener).read(runRecord.data, runFormat, readContext);
                                } else {
                                    parsed = false;
                                }
                            } else {
                                parsed = false;
                            }
                            // Corrupt formatting clears both formats, but the style itself is
                            // still added. Only a bad record structure stops the whole stylesheet.
                            if (!parsed) {
                                style.runFormat.clear();
                                style.paragraphFormat.clear();
                                PdfObject.warn("Style definition for Istd 0x{0:x2} is corrupt, ignored.", style.index);
                                discard();
                            }
                            // Property 10010 never survives in either format of a style read here.
                            style.runFormat.remove(10010);
                            style.paragraphFormat.remove(10010);
                            addEmptyChar(((BinaryStream) values).cursor, recordStart);
                            if (recordStart + recordSize - (int) ((BinaryStream) values).cursor.position() > 0) {
                                // Bytes left after the formatting are accepted only with the link
                                // flag. They hold a count word, a skipped word, a packed date and
                                // an author index, then replacement formatting.
                                if (hasOriginalStyle) {
                                    // Formatting revision: original formatting, author and date.
                                    if (((BinaryStream) values).readShort() > 0) {
                                        ((BinaryStream) values).readShort();
                                        Destination revisionDate = StyleUtils.decode(((BinaryStream) values).readInt());
                                        short authorIndex = ((BinaryStream) values).readShort();
                                        String author = ((NameTable) readerContext.authors).get(authorIndex);
                                        if (styleType == 1) {
                                            addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                            // The formatting read first becomes the revision's
                                            // recorded formatting. The block read next replaces
                                            // the live formatting, and only type-1 styles have a
                                            // paragraph part.
                                            ContentStream originalParagraph = (ContentStream) style.paragraphFormat.copy();
                                            style.paragraphFormat.clear();
                                            writeStream(style.paragraphFormat);
                                            style.paragraphFormat.setRevision(new FormatRevision(originalParagraph, author, revisionDate));
                                        }
                                        addEmptyChar(((BinaryStream) values).cursor, recordStart);
                                        RunFormat originalRun = (RunFormat) style.runFormat.copy();
                                        style.runFormat.clear();
                                        RunFormat runFormat = style.runFormat;
                                        PropertyRecord runRecord = RunRecordReader.read((BinaryStream) values, false);
                                        RunReadContext readContext = (RunReadContext) this.log;
                                        ((RunPropertyReader) this.listener).read(runRecord.data, runFormat, readContext);
                                        style.runFormat.setRevision(new FormatRevision(originalRun, author, revisionDate));
                                    }
                                } else {
                                    PdfObject.warn("Invalid extra data in style '{0}', ignored.", style.name);
                                    discard();
                                }
                            }
                        }
                        ((BinaryStream) values).cursor.seek(recordStart + recordSize);
                        // The cursor was just moved to recordStart + recordSize and evened.
                        // Whatever one record left unread, it cannot shift the next record.
                        addEmptyChar(((BinaryStream) values).cursor, recordStart);
                        int aliasCount = originalNamesArray.length - 1;
                        String[] aliases = new String[aliasCount];
                        Checks.copy(originalNamesArray, 1, aliases, 0, aliasCount);
                        // A style with identifier 0 is always stored without a base style.
                        if (style.identifier == 0 && style.getBaseStyle() != 12287) {
                            discard();
                            style.setBaseStyle(12287);
                        }
                        sheet.add(style, aliases);
                        // Every added style's paragraph format is also registered in the
                        // formatting cache held in index.
                        ((FormattingCache) this.index).add(style.paragraphFormat, true);
                        isValidStyle = true;
                    }
                }
            }
            if (!isValidStyle) {
                PdfObject.warn("Style definition for Istd 0x{0:x2} is corrupt, rest of stylesheet is ignored.", istd);
                discard();
                break;
            }
        }
        if (maxIdentifier <= 156) {
            SheetCache latentStyles = sheet.latentStyles;
            // Apply the latent style settings to the styles that were read.
            for (Style style : (Iterable<Style>) sheet) {
                int identifier = style.identifier;
                // Identifier 65 never takes latent settings.
                if (identifier != 65) {
                    LatentStyleInfo info = (LatentStyleInfo) latentStyles.entries.get(identifier, null);
                    if (info != null) {
                        style.locked = info.locked;
                        style.quickFormat = info.quickFormat;
                        style.priority = info.priority;
                        // unhideWhenUsed clears both semiHidden and unhideWhenUsed, on the style
                        // and on the latent entry alike.
                        if (info.unhideWhenUsed) {
                            style.semiHidden = false;
                            style.unhideWhenUsed = false;
                            info.semiHidden = false;
                            info.unhideWhenUsed = false;
                        }
                    }
                }
            }
        }
    }

    public void checkClassStyle(Element element) {
        ((HtmlElement) ((HtmlWriter) renderer).output.current).attributes.remove("class");
        CssTheme css = (CssTheme) trace;
        if (css.classMap != null) {
            int styleIdentifier = element.formatting.getStyleIdentifier();
            // Identifiers 0 to 6 never get a class attribute.
            if (styleIdentifier >= 0 && styleIdentifier <= 6)
                return;
            writeClassAttr(((ClassNameMap) css.classMap).nameFor(styleIdentifier));
        }
    }

    public EntryRecord getOrCreateEntry(String key, String value) {
        String cacheKey = key + '\u0000' + value;
        HashMap cache = (HashMap) trace;
        EntryRecord entry = (EntryRecord) MapUtil.get(cache, cacheKey);
        if (null == entry) {
            EntryTable table = (EntryTable) listener;
            // Ids are 1-based and follow the table size, so the first entry gets 1. The same id
            // pair always returns the cached entry.
            int nextId = table.size() + 1;
            entry = new EntryRecord();
            entry.extra = "";
            entry.id = nextId;
            entry.key = key;
            entry.value = value;

            table.put(true, entry, nextId);

            // Add the new entry to the cache.
            PointCodec.put(cache, cacheKey, entry);
        }
        return entry;
    }

    public DocumentSession(int i) {
    }
}
