/*
 * Reads a table stored in a ByteBuffer: init records the table's start and the position and size
 * of its vtable, and readShort reads vtable entries from that position.
 */
package app.table;

import java.nio.ByteBuffer;

import buffers.TableSupport;

public class BufferTable {
    
    public ByteBuffer buffer;
    public int root;
    public int vtable;
    public int vtableSize;
    
    /**
     * Every construction makes sure TableSupport.defaultInstance exists; only the first one
     * creates it.
     */
    public BufferTable() {
        if (TableSupport.defaultInstance != null) {
            return;
        }
        TableSupport.defaultInstance = new TableSupport();
    }
    
    // Reads a vtable entry; offsets past the end of the vtable read as 0.
    public int readShort(int offset) {
        return (offset < this.vtableSize) ? this.buffer.getShort(this.vtable + offset) : 0;
    }
    
    /**
     * The int at index is the distance back to the vtable, whose first short is its size. Example:
     * index 100 holding 12 puts the vtable at 88. A null buffer zeroes every field, so readShort
     * returns 0 for any non-negative offset.
     */
    public void init(int index, ByteBuffer bb) {
        this.buffer = bb;
        
        if (bb != null) {
            this.root = index;
            this.vtable = index - this.buffer.getInt(index);
            this.vtableSize = this.buffer.getShort(this.vtable);
        } else {
            this.root = 0;
            this.vtable = 0;
            this.vtableSize = 0;
        }
    }
    
}
