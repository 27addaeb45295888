package app.core;

/** A linked OLE object. */
public class LinkedOleData extends OleData {
}
