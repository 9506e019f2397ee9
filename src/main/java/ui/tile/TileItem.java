/*
 * Describes one tile: its text, background, image, scale type, divider colour and text styling, in
 * a form that can be carried in a Parcel. Background and image can each come from several sources,
 * and TileViews picks one by checking them in a fixed priority. Sentinel values mark unset fields:
 * -1 for backgroundColor, 0 for the image colour and resource ids, and Integer.MAX_VALUE for
 * dividerColor. The setters for resource ids clear the competing sources, so a newly set id is the
 * one the views use. writeToParcel and the private Parcel constructor share one field order that
 * must stay in step.
 */
package ui.tile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class TileItem implements Parcelable {

    private String text;
    private int backgroundColor;
    private int textAppearance;
    private int textColor;
    private int backgroundResId;
    private Drawable backgroundDrawable;
    private Drawable imageDrawable;
    private Bitmap imageBitmap;
    private int imageResId;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int imageColor;
    /**
     * Integer.MAX_VALUE marks an unset divider colour, and createDivider then uses
     * ColorIds.defaultDividerColor.
     */
    private int dividerColor = Integer.MAX_VALUE;

    public static final Creator<TileItem> CREATOR = new Creator<TileItem>() {
        public TileItem createFromParcel(Parcel source) {
            return new TileItem(source);
        }

        public TileItem[] newArray(int size) {
            return new TileItem[size];
        }
    };

    /**
     * Calling this() first sets the -1 background sentinel before the text is replaced.
     */
    public TileItem(String text) {
        this();
        this.text = text;
    }

    /**
     * backgroundColor starts at -1, which getBackgroundColor returns, so createTile moves on to the
     * drawable, the resource or the default background.
     */
    public TileItem() {
        backgroundColor = -1;
        text = "";
    }

    private TileItem(Parcel in) {
        this.text = in.readString();
        // A non-null bitmap means the background was a BitmapDrawable, and in that case no marker
        // int follows.
        Bitmap backgroundBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        if (backgroundBitmap != null) {
            this.backgroundDrawable = new BitmapDrawable(backgroundBitmap);
        } else if (in.readInt() == 1) {
            // 1 says that a colour follows; 0 that there is no background.
            this.backgroundDrawable = new ColorDrawable(in.readInt());
        }
        this.backgroundColor = in.readInt();
        this.backgroundResId = in.readInt();
        // Only a bitmap is stored, so imageDrawable is always rebuilt as a BitmapDrawable.
        Bitmap imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        if (imageBitmap != null) {
            this.imageDrawable = new BitmapDrawable(imageBitmap);
        }
        this.imageColor = in.readInt();
        this.imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageResId = in.readInt();
        int scaleType = in.readInt();
        // -1 stands for a null scale type; any other value is an ordinal index into
        // ScaleType.values(), so both sides need the same enum order.
        this.scaleType = scaleType == -1 ? null : ImageView.ScaleType.values()[scaleType];
        this.textColor = in.readInt();
        this.dividerColor = in.readInt();
        this.textAppearance = in.readInt();
    }

    /**
     * Maps the -1 sentinel to 0 (transparent) and returns any other colour unchanged. For example,
     * -1 gives 0.
     */
    public int getBackgroundColorOrZero() {
        int bgrColor = getBackgroundColor();
        return bgrColor == -1 ? 0 : bgrColor;
    }

    protected int getBackgroundColor() {
        return backgroundColor;
    }

    public int describeContents() {
        return 0;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public int getImageColor() {
        return imageColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public int getImageResId() {
        return imageResId;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    /**
     * Clears backgroundColor and backgroundDrawable because createTile checks both before the resource
     * id, so a non-zero id now wins.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        backgroundColor = -1;
        backgroundDrawable = null;
    }

    /**
     * createIconView checks imageColor before the resource id, so imageColor has to be cleared for
     * this id to take effect. The bitmap and drawable are cleared as well.
     */
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        imageColor = 0;
        imageBitmap = null;
        imageDrawable = null;
    }

    /**
     * The field order here must match the private Parcel constructor exactly.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // A missing background is written as a null bitmap followed by the marker 0. A bitmap
        // background is written as its bitmap with no marker.
        if (backgroundDrawable instanceof BitmapDrawable || backgroundDrawable == null) {
            Bitmap backgroundBitmap = null;
            if (backgroundDrawable != null) {
                backgroundBitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
            }
            dest.writeParcelable(backgroundBitmap, flags);
            if (backgroundBitmap == null) dest.writeInt(0);
        } else if (backgroundDrawable instanceof ColorDrawable) {
            // A colour background is written as a null bitmap, the marker 1, and then the ARGB
            // colour.
            dest.writeParcelable(null, flags);
            dest.writeInt(1);
            dest.writeInt(((ColorDrawable) backgroundDrawable).getColor());
        }
        dest.writeInt(backgroundColor);
        dest.writeInt(backgroundResId);
        // imageDrawable is cast here, so it must be a BitmapDrawable or null.
        dest.writeParcelable(imageDrawable != null ? ((BitmapDrawable) imageDrawable).getBitmap() : null, flags);
        dest.writeInt(imageColor);
        dest.writeParcelable(imageBitmap, 0);
        dest.writeInt(imageResId);
        dest.writeInt(scaleType == null ? -1 : scaleType.ordinal());
        dest.writeInt(textColor);
        dest.writeInt(dividerColor);
        dest.writeInt(textAppearance);
    }

}
