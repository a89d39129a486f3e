// Stand-in for a datatransport internal (value source read by DispatchObserver.fetch).
package app.data;

public interface Source {
    Object read();
}
