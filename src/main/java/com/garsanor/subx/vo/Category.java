/*
 * Defines the fixed set of service categories, each paired with an integer code that Gson also
 * uses as its JSON text. The categories are exposed three ways: as a held entries object, as a
 * shared array in declaration order, and through a static EnumLookup instance. Labels come from
 * string resources named after the constants, so the constant names double as resource keys.
 */
package com.garsanor.subx.vo;

public enum Category {
    /**
     * Every code equals the constant's declaration position, from OTHER at 0 to WEATHER at 52, so
     * ENUMS[code] returns the constant with that code; for example ENUMS[8] is CINEMA. To keep
     * that true, append each new constant with the next code, because inserting one mid-list
     * shifts positions but not codes.
     */
    @com.google.gson.annotations.SerializedName(value = "0") OTHER(0),
    @com.google.gson.annotations.SerializedName(value = "1") APPS(1),
    @com.google.gson.annotations.SerializedName(value = "2") ART(2),
    @com.google.gson.annotations.SerializedName(value = "3") AUTOMOTIVE(3),
    @com.google.gson.annotations.SerializedName(value = "4") BANKS(4),
    @com.google.gson.annotations.SerializedName(value = "5") BEAUTY(5),
    @com.google.gson.annotations.SerializedName(value = "6") BOOKS(6),
    @com.google.gson.annotations.SerializedName(value = "7") BUSINESS(7),
    @com.google.gson.annotations.SerializedName(value = "8") CINEMA(8),
    @com.google.gson.annotations.SerializedName(value = "9") CLOUD_STORAGE(9),
    @com.google.gson.annotations.SerializedName(value = "10") CULTURE(10),
    @com.google.gson.annotations.SerializedName(value = "11") DATING(11),
    @com.google.gson.annotations.SerializedName(value = "12") DELIVERY(12),
    @com.google.gson.annotations.SerializedName(value = "13") DESIGN(13),
    @com.google.gson.annotations.SerializedName(value = "14") DRINKS(14),
    @com.google.gson.annotations.SerializedName(value = "15") ELECTRONICS(15),
    @com.google.gson.annotations.SerializedName(value = "16") ENTERTAINMENT(16),
    @com.google.gson.annotations.SerializedName(value = "17") FASHION(17),
    @com.google.gson.annotations.SerializedName(value = "18") FINANCE(18),
    @com.google.gson.annotations.SerializedName(value = "19") FITNESS(19),
    @com.google.gson.annotations.SerializedName(value = "20") FOOD(20),
    @com.google.gson.annotations.SerializedName(value = "21") GAMES(21),
    @com.google.gson.annotations.SerializedName(value = "22") GARDEN(22),
    @com.google.gson.annotations.SerializedName(value = "23") HOSTING(23),
    @com.google.gson.annotations.SerializedName(value = "24") HOUSE(24),
    @com.google.gson.annotations.SerializedName(value = "25") INSURANCE(25),
    @com.google.gson.annotations.SerializedName(value = "26") INTERNET(26),
    @com.google.gson.annotations.SerializedName(value = "27") KIDS(27),
    @com.google.gson.annotations.SerializedName(value = "28") LEARNING(28),
    @com.google.gson.annotations.SerializedName(value = "29") LIFESTYLE(29),
    @com.google.gson.annotations.SerializedName(value = "30") MAPS(30),
    @com.google.gson.annotations.SerializedName(value = "31") MEDICAL(31),
    @com.google.gson.annotations.SerializedName(value = "32") MESSAGING(32),
    @com.google.gson.annotations.SerializedName(value = "33") MUSIC(33),
    @com.google.gson.annotations.SerializedName(value = "34") NEWSPAPER(34),
    @com.google.gson.annotations.SerializedName(value = "35") OFFICE(35),
    @com.google.gson.annotations.SerializedName(value = "36") PARENTING(36),
    @com.google.gson.annotations.SerializedName(value = "37") PETS(37),
    @com.google.gson.annotations.SerializedName(value = "38") PHOTOGRAPHY(38),
    @com.google.gson.annotations.SerializedName(value = "39") PRODUCTIVITY(39),
    @com.google.gson.annotations.SerializedName(value = "40") RIDE_HAILING(40),
    @com.google.gson.annotations.SerializedName(value = "41") SCIENCE(41),
    @com.google.gson.annotations.SerializedName(value = "42") SHOPPING(42),
    @com.google.gson.annotations.SerializedName(value = "43") SOCIAL_NETWORK(43),
    @com.google.gson.annotations.SerializedName(value = "44") SOFTWARE(44),
    @com.google.gson.annotations.SerializedName(value = "45") SPORTS(45),
    @com.google.gson.annotations.SerializedName(value = "46") TELECOM(46),
    @com.google.gson.annotations.SerializedName(value = "47") TOOLS(47),
    /**
     * The order is not strictly alphabetical, since TRAVEL comes before TELEVISION. Moving a
     * constant changes its position but not its code, which breaks lookups into ENUMS by code.
     */
    @com.google.gson.annotations.SerializedName(value = "48") TRAVEL(48),
    @com.google.gson.annotations.SerializedName(value = "49") TELEVISION(49),
    @com.google.gson.annotations.SerializedName(value = "50") VOD(50),
    @com.google.gson.annotations.SerializedName(value = "51") VPN(51),
    @com.google.gson.annotations.SerializedName(value = "52") WEATHER(52);
    /**
     * Static fields of an enum are initialized after all of its constants, so values() here
     * already sees the full list; getEntries returns this same object on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.EnumLookup Companion = new EnumLookup();
    @org.jetbrains.annotations.NotNull()
    static final com.garsanor.subx.vo.Category[] ENUMS = values();
    
    Category(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    // Looks up the string resource named after the constant.
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // With no string resource of that name, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException, so each constant needs a resource with its exact name.
        return context.getString(context.getResources()
                .getIdentifier(name(), "string", context.getPackageName()));
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
