package app.core;

/** The data of an OLE object. */
public abstract class OleData {
}
