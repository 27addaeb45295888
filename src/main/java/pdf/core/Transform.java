package pdf.core;

public class Transform {
}
