// Stand-in for a FlatBuffers internal (Utf8 default instance holder).
package buffers;

public class TableSupport {
    public static TableSupport defaultInstance;
}
