/*
 * Stores 31 story categories as three parallel blocks of private static strings: a lookup key, an
 * English title and a Devanagari title. All three blocks are declared in the same order, so the
 * nth entry of each block belongs together. Other classes read them only through final getter
 * methods on the single INSTANCE, since the constructor is private. The getters are instance
 * methods that read static fields, and nothing in the class assigns those fields after
 * initialization, so each getter returns the same string for the life of the process.
 */
package app.story;

public final class StoryCatalog {

    /**
     * Sole instance; callers write StoryCatalog.INSTANCE.getX() because the getters are non-static
     * even though the data they return is static.
     */
    public static final StoryCatalog INSTANCE = new StoryCatalog();

    /**
     * Key block: these strings are returned verbatim, with their mixed case, underscores and
     * spellings such as akabar_birabal, so any comparison a caller makes against them must match
     * exactly.
     */
    private static String akbarBirbalKey = "akabar_birabal";
    private static String aliflailaKey = "aliflaila";
    private static String betaalKey = "betaal";
    private static String dadimaKey = "dadima";
    private static String hasyaKey = "hasya";
    private static String lokkathaKey = "lokkatha";
    private static String panchtantraKey = "panchtantra";
    private static String prenanaKey = "prenana";
    private static String shekhKey = "shekh";
    private static String singhasanKey = "singhasan";
    private static String tenaliramKey = "tenaliram";
    private static String mullaNashruddienKey = "mullaNashruddien";
    private static String knowledgeStoriesKey = "knowledgeStories";
    private static String historicalKey = "Historical";
    private static String favoriteKey = "favorite";
    private static String agniPuranKey = "Agni_Puran";
    private static String brahmaPuranKey = "Brahma_Puran";
    private static String buddhaKey = "Buddha";
    private static String dranthKey = "Dranth";
    private static String garunPuranKey = "Garun_Puran";
    private static String godStoriesKey = "God_Stories";
    private static String kahawatStoriesKey = "Kahawat_stories";
    private static String krishnaKey = "Krishna";
    private static String mahabharatKey = "Mahabharat";
    private static String oshoKey = "Osho";
    private static String ramayanaKey = "Ramayana";
    private static String shikshapradKey = "Shikshaprad";
    private static String shivpuranKey = "Shivpuran";
    private static String moralTalesKey = "moraltales";
    private static String vedParichayKey = "ved_parichya";
    private static String vishnuPuranKey = "vishnu_puran";

    /**
     * English title block, parallel to the keys: for example the eighth key, prenana, lines up
     * with the eighth title, Motivational.
     */
    private static String akbarAndBirbalTitle = "Akbar And Birbal";
    private static String alifLailaTitle = "Alif Laila";
    private static String vikramAndBetaalTitle = "Vikram and Betaal";
    private static String storiesByGrandMotherTitle = "Stories by Grand Mother";
    private static String laughterTitle = "Laughter";
    private static String folkStoriesTitle = "Folk Stories";
    private static String panchtantraTitle = "Panchtantra";
    private static String motivationalTitle = "Motivational";
    private static String shekhchilliTitle = "Shekhchilli";
    private static String throneTitle = "Throne";
    private static String tenaliramTitle = "Tenaliram";
    private static String mullaNashruddienTitle = "Mulla Nashruddien";
    private static String knowledgeStoriesTitle = "Knowledge Stories";
    private static String historicalTitle = "Historical";
    private static String favoriteTitle = "favorite";
    private static String agniPuranTitle = "Agni Puran";
    private static String brahmaPuranTitle = "Brahma Puran";
    /**
     * The trailing space is part of the value getLordBuddhaTitle returns, so equality and length
     * checks see it.
     */
    private static String lordBuddhaTitle = "Lord Buddha ";
    private static String dranthStoriesTitle = "Dranth Stories";
    private static String garunPuranTitle = "Garun Puran";
    private static String godStoriesTitle = "God Stories";
    private static String idiomStoriesTitle = "Idiom Stories";
    private static String lordKrishnaTitle = "Lord Krishna";
    private static String mahabharatTitle = "Mahabharat";
    private static String oshoStoriesTitle = "Osho Stories";
    private static String ramayanaTitle = "Ramayana";
    private static String educationalTitle = "Educational";
    private static String shivPuranTitle = "Shiv Puran";
    private static String moralTalesTitle = "Moral Tales";
    private static String vedaIntroductionTitle = "Veda Introduction";
    private static String vishnuPuranTitle = "Vishnu Puran";

    /**
     * Devanagari block, same order and length as the other two, so the tenth entries singhasan,
     * Throne and singhasanHi form one category.
     */
    private static String akbarAndBirbalHi = "अकबर और बीरबल";
    private static String alifLailaHi = "अलीफ लैला";
    private static String vikramAndBetaalHi = "विक्रम और बेताल";
    /**
     * This value ends with a space, which getDadiKahaniyanHi returns unchanged.
     */
    private static String dadiKahaniyanHi = "दादी माँ की कहानियाँ ";
    private static String hasyaHi = "हंसी कहानियाँ";
    private static String lokHi = "लोक कहानियाँ";
    private static String panchtantraHi = "पंचतंत्र कहानियाँ";
    private static String prerakHi = "प्रेरक कहानियाँ";
    private static String shekhHi = "शेख कहानियाँ";
    private static String singhasanHi = "सिंहासन कथा";
    private static String tenaliHi = "तेनालिराम";
    private static String mullaHi = "मुल्ला नशरुद्दीन";
    private static String gyanHi = "ज्ञान कहानियाँ";
    private static String aitihasikHi = "ऐतिहासिक कहानियाँ";
    private static String pasandidaHi = "पसंदीदा";
    private static String agniPuranHi = "अग्नि पुराण";
    private static String brahmaPuranHi = "ब्रह्म पुराण";
    private static String buddhaHi = "भगवान बुद्ध";
    private static String drantHi = "ड्रंथ कहानियां";
    private static String garunPuranHi = "गरुण पुराण";
    private static String bhagwanKahaniyanHi = "भगवान कहानियाँ";
    private static String muhavraHi = "मुहावरा कहानियाँ";
    private static String krishnaHi = "भगवान कृष्ण";
    private static String mahabharatHi = "महाभारत कथा";
    private static String oshoHi = "ओशो कहानियाँ";
    private static String ramayanaHi = "रामायण कथा";
    private static String shaikshanikHi = "शैक्षणिक कहानियाँ";
    private static String shivPuranHi = "शिव पुराण";
    private static String naitikHi = "नैतिक कहानियाँ";
    private static String vedParichayHi = "वेद परिचय";
    private static String vishnuPuranHi = "विष्णु पुराण";

    /**
     * Private, so INSTANCE stays the only object; with no setters, the catalog is read-only to
     * other classes.
     */
    private StoryCatalog() {
    }

    /**
     * Getters are interleaved by category rather than grouped by block; this one pairs with
     * getGarunPuranKey and getGarunPuranTitle near the end of the class.
     */
    public final String getGarunPuranHi() {
        return garunPuranHi;
    }

    /**
     * Key for the category whose English title is Throne; the names differ, so pair getters by
     * block position, not by name.
     */
    public final String getSinghasanKey() {
        return singhasanKey;
    }

    public final String getGodStoriesKey() {
        return godStoriesKey;
    }

    public final String getThroneTitle() {
        return throneTitle;
    }

    public final String getGodStoriesTitle() {
        return godStoriesTitle;
    }

    public final String getSinghasanHi() {
        return singhasanHi;
    }

    /**
     * Devanagari title in the same position as the God_Stories key; the getter name follows the
     * Devanagari field, not the key.
     */
    public final String getBhagwanKahaniyanHi() {
        return bhagwanKahaniyanHi;
    }

    public final String getTenaliramKey() {
        return tenaliramKey;
    }

    /**
     * Key hasya pairs with the English title Laughter and with getHasyaHi.
     */
    public final String getHasyaKey() {
        return hasyaKey;
    }

    public final String getTenaliramTitle() {
        return tenaliramTitle;
    }

    public final String getLaughterTitle() {
        return laughterTitle;
    }

    public final String getTenaliHi() {
        return tenaliHi;
    }

    public final String getHasyaHi() {
        return hasyaHi;
    }

    /**
     * Key ved_parichya pairs with Veda Introduction and getVedParichayHi; the value spells
     * parichya, unlike the getter's parichay, so take the key from here rather than retyping it.
     */
    public final String getVedParichayKey() {
        return vedParichayKey;
    }

    /**
     * Historical is both the key and the English title, so getHistoricalKey and getHistoricalTitle
     * return equal strings.
     */
    public final String getHistoricalKey() {
        return historicalKey;
    }

    public final String getVedaIntroductionTitle() {
        return vedaIntroductionTitle;
    }

    public final String getHistoricalTitle() {
        return historicalTitle;
    }

    public final String getVedParichayHi() {
        return vedParichayHi;
    }

    public final String getAitihasikHi() {
        return aitihasikHi;
    }

    public final String getVishnuPuranKey() {
        return vishnuPuranKey;
    }

    /**
     * Key Kahawat_stories pairs with getIdiomStoriesTitle and getMuhavraHi; the three getter names
     * share no root, so block position is the only link.
     */
    public final String getKahawatStoriesKey() {
        return kahawatStoriesKey;
    }

    public final String getVishnuPuranTitle() {
        return vishnuPuranTitle;
    }

    public final String getIdiomStoriesTitle() {
        return idiomStoriesTitle;
    }

    public final String getVishnuPuranHi() {
        return vishnuPuranHi;
    }

    public final String getMuhavraHi() {
        return muhavraHi;
    }

    /**
     * Key knowledgeStories pairs with Knowledge Stories and getGyanHi.
     */
    public final String getKnowledgeStoriesKey() {
        return knowledgeStoriesKey;
    }

    public final String getKnowledgeStoriesTitle() {
        return knowledgeStoriesTitle;
    }

    public final String getGyanHi() {
        return gyanHi;
    }

    public final String getKrishnaKey() {
        return krishnaKey;
    }

    public final String getLordKrishnaTitle() {
        return lordKrishnaTitle;
    }

    public final String getKrishnaHi() {
        return krishnaHi;
    }

    /**
     * Key lokkatha pairs with getFolkStoriesTitle and getLokHi.
     */
    public final String getLokkathaKey() {
        return lokkathaKey;
    }

    public final String getFolkStoriesTitle() {
        return folkStoriesTitle;
    }

    public final String getLokHi() {
        return lokHi;
    }

    /**
     * Mahabharat is both key and English title, as with Historical and Ramayana.
     */
    public final String getMahabharatKey() {
        return mahabharatKey;
    }

    public final String getMahabharatTitle() {
        return mahabharatTitle;
    }

    public final String getMahabharatHi() {
        return mahabharatHi;
    }

    public final String getMoralTalesKey() {
        return moralTalesKey;
    }

    public final String getAgniPuranKey() {
        return agniPuranKey;
    }

    public final String getMoralTalesTitle() {
        return moralTalesTitle;
    }

    public final String getAgniPuranTitle() {
        return agniPuranTitle;
    }

    /**
     * Returns naitikHi, the Devanagari title in the same position as moraltales and Moral Tales,
     * under a name that does not match the field.
     */
    public final String getMoralStoriesHi() {
        return naitikHi;
    }

    public final String getAgniPuranHi() {
        return agniPuranHi;
    }

    public final String getMullaNashruddienKey() {
        return mullaNashruddienKey;
    }

    /**
     * Key akabar_birabal is spelled differently from the getter name; it pairs with
     * getAkbarAndBirbalTitle and getAkbarAndBirbalHi.
     */
    public final String getAkbarBirbalKey() {
        return akbarBirbalKey;
    }

    public final String getMullaNashruddienTitle() {
        return mullaNashruddienTitle;
    }

    public final String getAkbarAndBirbalTitle() {
        return akbarAndBirbalTitle;
    }

    /**
     * Returns mullaHi; the getter name follows the key, not the field.
     */
    public final String getMullaNashruddienHi() {
        return mullaHi;
    }

    public final String getAkbarAndBirbalHi() {
        return akbarAndBirbalHi;
    }

    /**
     * Key Osho pairs with the longer title Osho Stories and getOshoHi.
     */
    public final String getOshoKey() {
        return oshoKey;
    }

    public final String getOshoStoriesTitle() {
        return oshoStoriesTitle;
    }

    public final String getAliflailaKey() {
        return aliflailaKey;
    }

    public final String getAlifLailaTitle() {
        return alifLailaTitle;
    }

    public final String getAlifLailaHi() {
        return alifLailaHi;
    }

    public final String getOshoHi() {
        return oshoHi;
    }

    public final String getPanchtantraKey() {
        return panchtantraKey;
    }

    /**
     * Key betaal pairs with the English title Vikram and Betaal and with getVikramAndBetaalHi.
     */
    public final String getBetaalKey() {
        return betaalKey;
    }

    /**
     * Differs from getPanchtantraKey only by its capital P, so a case-sensitive comparison keeps
     * key and title apart.
     */
    public final String getPanchtantraTitle() {
        return panchtantraTitle;
    }

    public final String getVikramAndBetaalTitle() {
        return vikramAndBetaalTitle;
    }

    public final String getPanchtantraHi() {
        return panchtantraHi;
    }

    public final String getVikramAndBetaalHi() {
        return vikramAndBetaalHi;
    }

    /**
     * Key prenana pairs with getMotivationalTitle and getPrerakHi.
     */
    public final String getPrenanaKey() {
        return prenanaKey;
    }

    public final String getBrahmaPuranKey() {
        return brahmaPuranKey;
    }

    public final String getMotivationalTitle() {
        return motivationalTitle;
    }

    public final String getBrahmaPuranTitle() {
        return brahmaPuranTitle;
    }

    public final String getPrerakHi() {
        return prerakHi;
    }

    public final String getBrahmaPuranHi() {
        return brahmaPuranHi;
    }

    public final String getRamayanaKey() {
        return ramayanaKey;
    }

    public final String getBuddhaKey() {
        return buddhaKey;
    }

    /**
     * Same text as getRamayanaKey, so the key and the English title compare equal.
     */
    public final String getRamayanaTitle() {
        return ramayanaTitle;
    }

    public final String getLordBuddhaTitle() {
        return lordBuddhaTitle;
    }

    public final String getRamayanaHi() {
        return ramayanaHi;
    }

    public final String getBuddhaHi() {
        return buddhaHi;
    }

    /**
     * Key shekh pairs with Shekhchilli and getShekhHi.
     */
    public final String getShekhKey() {
        return shekhKey;
    }

    /**
     * Key dadima pairs with Stories by Grand Mother and getDadiKahaniyanHi, whose value carries a
     * trailing space.
     */
    public final String getDadimaKey() {
        return dadimaKey;
    }

    public final String getShekhchilliTitle() {
        return shekhchilliTitle;
    }

    public final String getStoriesByGrandMotherTitle() {
        return storiesByGrandMotherTitle;
    }

    public final String getShekhHi() {
        return shekhHi;
    }

    public final String getDadiKahaniyanHi() {
        return dadiKahaniyanHi;
    }

    /**
     * Key Shikshaprad pairs with getEducationalTitle and getEducationalHi.
     */
    public final String getShikshapradKey() {
        return shikshapradKey;
    }

    /**
     * Key Dranth pairs with Dranth Stories and getDranthHi, which reads the field drantHi.
     */
    public final String getDranthKey() {
        return dranthKey;
    }

    public final String getEducationalTitle() {
        return educationalTitle;
    }

    public final String getDranthStoriesTitle() {
        return dranthStoriesTitle;
    }

    /**
     * Returns shaikshanikHi under the English-based name Educational.
     */
    public final String getEducationalHi() {
        return shaikshanikHi;
    }

    public final String getDranthHi() {
        return drantHi;
    }

    /**
     * Key Shivpuran has no underscore, unlike Agni_Puran or vishnu_puran, so the puran keys follow
     * no single pattern.
     */
    public final String getShivpuranKey() {
        return shivpuranKey;
    }

    public final String getGarunPuranKey() {
        return garunPuranKey;
    }

    public final String getShivPuranTitle() {
        return shivPuranTitle;
    }

    public final String getGarunPuranTitle() {
        return garunPuranTitle;
    }

    /**
     * Devanagari title in the same position as Shivpuran and Shiv Puran.
     */
    public final String getShivPuranHi() {
        return shivPuranHi;
    }
}
