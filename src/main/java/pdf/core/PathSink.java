package pdf.core;

public class PathSink {
}
