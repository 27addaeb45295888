package support;

/** An out-parameter: the callee stores its result in value. */
public final class ArrayHolder {
    public Object value;
    public final int typeCode;

    public ArrayHolder(Object value, int typeCode) {
        this.value = value;
        this.typeCode = typeCode;
    }
}
