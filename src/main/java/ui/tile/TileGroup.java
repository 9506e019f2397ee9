/*
 * Parcelable container for a list of tile items, plus a size, a position, an item limit and
 * expanded, visible and pinned flags. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order: tileSize, items, position, maxItems, then the three flags. Items
 * are rebuilt through TileItem.CREATOR. setItems stores the given list reference, and getItems
 * returns that same reference.
 */
package ui.tile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TileGroup implements Parcelable {

    private int tileSize = 0;
    private int position = 0;
    /**
     * Stays null after the public constructor until setItems is called.
     */
    private List items;

    /**
     * This default of 100 applies only to instances built with the public constructor, because a
     * parcel read overwrites it.
     */
    private int maxItems = 100;
    private boolean expanded = false;
    private boolean visible = true;
    private boolean pinned = false;

    public static final Creator<TileGroup> CREATOR = new Creator<TileGroup>() {
        public TileGroup createFromParcel(Parcel source) {
            return new TileGroup(source);
        }

        public TileGroup[] newArray(int size) {
            return new TileGroup[size];
        }
    };

    public TileGroup() {
    }

    private TileGroup(Parcel in) {
        tileSize = in.readInt();
        items = new ArrayList();
        in.readTypedList(items, TileItem.CREATOR);
        position = in.readInt();
        maxItems = in.readInt();
        // Each flag is written as one byte, and any non-zero byte reads back as true.
        expanded = in.readByte() != 0x00;
        visible = in.readByte() != 0x00;
        pinned = in.readByte() != 0x00;
    }

    public int getTileSize() {
        return tileSize;
    }

    public int getPosition() {
        return position;
    }

    public int describeContents() {
        return 0;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public List getItems() {
        return items;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tileSize);
        dest.writeTypedList(items);
        dest.writeInt(position);
        dest.writeInt(maxItems);
        dest.writeByte((byte) (expanded ? 0x01 : 0x00));
        dest.writeByte((byte) (visible ? 0x01 : 0x00));
        dest.writeByte((byte) (pinned ? 0x01 : 0x00));
    }

}
