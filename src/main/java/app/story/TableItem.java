/*
 * Describes one story category tile that can be passed between components as a Parcelable. The
 * four-argument constructor fills in the table name, English title, Hindi subtitle and position.
 * The four custom fields start as null and are set separately so the tile can carry a single
 * story. toList builds the fixed set of thirty tiles from StoryCatalog. writeToParcel and the
 * Parcel constructor move all eight fields in one shared order.
 */
package app.story;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One story category: its table name, English title (title), Hindi title (subtitle) and position,
 * plus the custom story a notification can carry. The Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
public class TableItem implements Parcelable {

    /**
     * The category key from StoryCatalog; for example, the tile at position 0 gets the value of
     * getAkbarBirbalKey.
     */
    private String tableName;
    /**
     * The English title of the category, such as getAkbarAndBirbalTitle for the first tile.
     */
    private String title;
    /**
     * The Hindi name of the category, such as getAkbarAndBirbalHi for the first tile.
     */
    private String subtitle;
    /**
     * The index of the tile in the list that toList builds, from 0 to 29 there; the constructor
     * does not check the range.
     */
    private int position;
    /**
     * The four custom fields are not constructor arguments and stay null unless a setter fills
     * them.
     */
    private String customTitleHindi;
    private String customTitleEng;
    private String customStoryHindi;
    private String customStoryEnglish;

    /**
     * The public static CREATOR that Parcelable requires; createFromParcel hands off to the
     * private Parcel constructor.
     */
    public static final Creator<TableItem> CREATOR = new Creator<TableItem>() {
        public TableItem createFromParcel(Parcel source) {
            return new TableItem(source);
        }

        public TableItem[] newArray(int size) {
            return new TableItem[size];
        }
    };

    /**
     * Sets only the four tile fields, so a tile built here has null custom strings.
     */
    public TableItem(String tableName, String title, String subtitle, int position) {
        this.tableName = tableName;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
    }

    /**
     * Reads the three tile strings, the int position and then the four custom strings, in the same
     * order writeToParcel writes them; a null string written with writeString comes back as null.
     */
    private TableItem(Parcel in) {
        tableName = in.readString();
        title = in.readString();
        subtitle = in.readString();
        position = in.readInt();
        customTitleHindi = in.readString();
        customTitleEng = in.readString();
        customStoryHindi = in.readString();
        customStoryEnglish = in.readString();
    }

    /**
     * Builds a new list of the category tiles, one per StoryCatalog category, in a fixed order. It
     * does not read this instance's fields.
     */
    public final List<TableItem> toList() {
        // Uses the single StoryCatalog.INSTANCE, but each call still creates new TableItems and a
        // new ArrayList, so callers do not share the result.
        StoryCatalog catalog = StoryCatalog.INSTANCE;
        List<TableItem> tiles = new ArrayList<>();
        // Each row pairs a category key with its English title and Hindi subtitle, and gives a
        // position equal to its index in the list; for example, this row lands at index 0 with
        // position 0, and the last row lands at index 29 with position 29.
        tiles.add(new TableItem(catalog.getAkbarBirbalKey(), catalog.getAkbarAndBirbalTitle(), catalog.getAkbarAndBirbalHi(), 0));
        tiles.add(new TableItem(catalog.getAliflailaKey(), catalog.getAlifLailaTitle(), catalog.getAlifLailaHi(), 1));
        tiles.add(new TableItem(catalog.getBetaalKey(), catalog.getVikramAndBetaalTitle(), catalog.getVikramAndBetaalHi(), 2));
        tiles.add(new TableItem(catalog.getDadimaKey(), catalog.getStoriesByGrandMotherTitle(), catalog.getDadiKahaniyanHi(), 3));
        tiles.add(new TableItem(catalog.getHasyaKey(), catalog.getLaughterTitle(), catalog.getHasyaHi(), 4));
        tiles.add(new TableItem(catalog.getLokkathaKey(), catalog.getFolkStoriesTitle(), catalog.getLokHi(), 5));
        tiles.add(new TableItem(catalog.getPanchtantraKey(), catalog.getPanchtantraTitle(), catalog.getPanchtantraHi(), 6));
        tiles.add(new TableItem(catalog.getPrenanaKey(), catalog.getMotivationalTitle(), catalog.getPrerakHi(), 7));
        tiles.add(new TableItem(catalog.getShekhKey(), catalog.getShekhchilliTitle(), catalog.getShekhHi(), 8));
        tiles.add(new TableItem(catalog.getSinghasanKey(), catalog.getThroneTitle(), catalog.getSinghasanHi(), 9));
        tiles.add(new TableItem(catalog.getTenaliramKey(), catalog.getTenaliramTitle(), catalog.getTenaliHi(), 10));
        tiles.add(new TableItem(catalog.getMullaNashruddienKey(), catalog.getMullaNashruddienTitle(), catalog.getMullaNashruddienHi(), 11));
        tiles.add(new TableItem(catalog.getKnowledgeStoriesKey(), catalog.getKnowledgeStoriesTitle(), catalog.getGyanHi(), 12));
        tiles.add(new TableItem(catalog.getHistoricalKey(), catalog.getHistoricalTitle(), catalog.getAitihasikHi(), 13));
        tiles.add(new TableItem(catalog.getAgniPuranKey(), catalog.getAgniPuranTitle(), catalog.getAgniPuranHi(), 14));
        tiles.add(new TableItem(catalog.getBrahmaPuranKey(), catalog.getBrahmaPuranTitle(), catalog.getBrahmaPuranHi(), 15));
        tiles.add(new TableItem(catalog.getBuddhaKey(), catalog.getLordBuddhaTitle(), catalog.getBuddhaHi(), 16));
        tiles.add(new TableItem(catalog.getDranthKey(), catalog.getDranthStoriesTitle(), catalog.getDranthHi(), 17));
        tiles.add(new TableItem(catalog.getGarunPuranKey(), catalog.getGarunPuranTitle(), catalog.getGarunPuranHi(), 18));
        tiles.add(new TableItem(catalog.getGodStoriesKey(), catalog.getGodStoriesTitle(), catalog.getBhagwanKahaniyanHi(), 19));
        tiles.add(new TableItem(catalog.getKahawatStoriesKey(), catalog.getIdiomStoriesTitle(), catalog.getMuhavraHi(), 20));
        tiles.add(new TableItem(catalog.getKrishnaKey(), catalog.getLordKrishnaTitle(), catalog.getKrishnaHi(), 21));
        tiles.add(new TableItem(catalog.getMahabharatKey(), catalog.getMahabharatTitle(), catalog.getMahabharatHi(), 22));
        tiles.add(new TableItem(catalog.getOshoKey(), catalog.getOshoStoriesTitle(), catalog.getOshoHi(), 23));
        tiles.add(new TableItem(catalog.getRamayanaKey(), catalog.getRamayanaTitle(), catalog.getRamayanaHi(), 24));
        tiles.add(new TableItem(catalog.getShikshapradKey(), catalog.getEducationalTitle(), catalog.getEducationalHi(), 25));
        tiles.add(new TableItem(catalog.getShivpuranKey(), catalog.getShivPuranTitle(), catalog.getShivPuranHi(), 26));
        tiles.add(new TableItem(catalog.getMoralTalesKey(), catalog.getMoralTalesTitle(), catalog.getMoralStoriesHi(), 27));
        tiles.add(new TableItem(catalog.getVedParichayKey(), catalog.getVedaIntroductionTitle(), catalog.getVedParichayHi(), 28));
        tiles.add(new TableItem(catalog.getVishnuPuranKey(), catalog.getVishnuPuranTitle(), catalog.getVishnuPuranHi(), 29));
        // Every returned tile has all four custom fields set to null.
        return tiles;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Equals the tile's index in the list when the tile came from toList.
     */
    public int getPosition() {
        return position;
    }

    public String getCustomTitleHindi() {
        return customTitleHindi;
    }

    /**
     * Setting a custom field does not change the tile fields, which have no setters and stay as
     * the constructor set them.
     */
    public void setCustomTitleHindi(String customTitleHindi) {
        this.customTitleHindi = customTitleHindi;
    }

    public String getCustomTitleEng() {
        return customTitleEng;
    }

    public void setCustomTitleEng(String customTitleEng) {
        this.customTitleEng = customTitleEng;
    }

    public String getCustomStoryHindi() {
        return customStoryHindi;
    }

    public void setCustomStoryHindi(String customStoryHindi) {
        this.customStoryHindi = customStoryHindi;
    }

    public String getCustomStoryEnglish() {
        return customStoryEnglish;
    }

    public void setCustomStoryEnglish(String customStoryEnglish) {
        this.customStoryEnglish = customStoryEnglish;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay in step with the Parcel constructor: three tile strings, then the int
     * position, then the four custom strings.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tableName);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(position);
        dest.writeString(customTitleHindi);
        dest.writeString(customTitleEng);
        dest.writeString(customStoryHindi);
        dest.writeString(customStoryEnglish);
    }
}
