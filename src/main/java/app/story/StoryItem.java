/*
 * Carries one story so that it can travel in Bundles and Intents as a Parcelable. Setters fill in
 * a blank instance. writeToParcel and the private Parcel constructor move the five fields in the
 * same order: id first, then the four strings.
 */
package app.story;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One story row: its id, Hindi title, English title, Hindi text and English text. The Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
public class StoryItem implements Parcelable {

    private int id;
    private String title;
    private String engTitle;
    private String hindiContent;
    private String englishContent;

    /**
     * Parcelable requires this public static CREATOR, which the platform calls to rebuild a
     * StoryItem or an array of them.
     */
    public static final Creator<StoryItem> CREATOR = new Creator<StoryItem>() {
        public StoryItem createFromParcel(Parcel source) {
            return new StoryItem(source);
        }

        public StoryItem[] newArray(int size) {
            return new StoryItem[size];
        }
    };

    /**
     * Leaves id at 0 and every string at null until the setters are called.
     */
    public StoryItem() {
    }

    private StoryItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        engTitle = in.readString();
        hindiContent = in.readString();
        englishContent = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEngTitle() {
        return engTitle;
    }

    public void setEngTitle(String engTitle) {
        this.engTitle = engTitle;
    }

    public String getHindiContent() {
        return hindiContent;
    }

    public void setHindiContent(String hindiContent) {
        this.hindiContent = hindiContent;
    }

    public String getEnglishContent() {
        return englishContent;
    }

    public void setEnglishContent(String englishContent) {
        this.englishContent = englishContent;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * If this order changes, the Parcel constructor must change the same way, or the fields are
     * read back into the wrong slots.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(engTitle);
        dest.writeString(hindiContent);
        dest.writeString(englishContent);
    }
}
