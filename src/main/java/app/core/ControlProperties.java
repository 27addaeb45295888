package app.core;

import pdf.core.OleStorage;

/** The ODT flags of an OLE storage's "\u0003ObjInfo" stream; 0x40 = shown as icon, 0x1000 = ActiveX control. */
public class ControlProperties {
    public int flags;

    /** The properties of an ActiveX control, or null for another object. */
    public static ControlProperties parse(OleStorage storage) {
        if (storage.indexOf("\u0003ObjInfo") < 0) {
            return null;
        }
        byte[] data = storage.read("\u0003ObjInfo");
        int flags = data.length < 2 ? 0 : (data[0] & 0xff) | (data[1] & 0xff) << 8;
        if ((flags & 0x1000) == 0) {
            return null;
        }
        ControlProperties properties = new ControlProperties();
        properties.flags = flags;
        return properties;
    }
}
