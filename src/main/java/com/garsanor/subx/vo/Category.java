package com.garsanor.subx.vo;

public enum Category {
    /**
     * Values run 0 to 52 with no gaps and equal the annotation strings. A new entry would take 53.
     */
    @n9.b_2(value = "0") OTHER(0),
    @n9.b_2(value = "1") APPS(1),
    @n9.b_2(value = "2") ART(2),
    @n9.b_2(value = "3") AUTOMOTIVE(3),
    @n9.b_2(value = "4") BANKS(4),
    @n9.b_2(value = "5") BEAUTY(5),
    @n9.b_2(value = "6") BOOKS(6),
    @n9.b_2(value = "7") BUSINESS(7),
    @n9.b_2(value = "8") CINEMA(8),
    @n9.b_2(value = "9") CLOUD_STORAGE(9),
    @n9.b_2(value = "10") CULTURE(10),
    @n9.b_2(value = "11") DATING(11),
    @n9.b_2(value = "12") DELIVERY(12),
    @n9.b_2(value = "13") DESIGN(13),
    @n9.b_2(value = "14") DRINKS(14),
    @n9.b_2(value = "15") ELECTRONICS(15),
    @n9.b_2(value = "16") ENTERTAINMENT(16),
    @n9.b_2(value = "17") FASHION(17),
    @n9.b_2(value = "18") FINANCE(18),
    @n9.b_2(value = "19") FITNESS(19),
    @n9.b_2(value = "20") FOOD(20),
    @n9.b_2(value = "21") GAMES(21),
    @n9.b_2(value = "22") GARDEN(22),
    @n9.b_2(value = "23") HOSTING(23),
    @n9.b_2(value = "24") HOUSE(24),
    @n9.b_2(value = "25") INSURANCE(25),
    @n9.b_2(value = "26") INTERNET(26),
    @n9.b_2(value = "27") KIDS(27),
    @n9.b_2(value = "28") LEARNING(28),
    @n9.b_2(value = "29") LIFESTYLE(29),
    @n9.b_2(value = "30") MAPS(30),
    @n9.b_2(value = "31") MEDICAL(31),
    @n9.b_2(value = "32") MESSAGING(32),
    @n9.b_2(value = "33") MUSIC(33),
    @n9.b_2(value = "34") NEWSPAPER(34),
    @n9.b_2(value = "35") OFFICE(35),
    @n9.b_2(value = "36") PARENTING(36),
    @n9.b_2(value = "37") PETS(37),
    @n9.b_2(value = "38") PHOTOGRAPHY(38),
    @n9.b_2(value = "39") PRODUCTIVITY(39),
    @n9.b_2(value = "40") RIDE_HAILING(40),
    @n9.b_2(value = "41") SCIENCE(41),
    @n9.b_2(value = "42") SHOPPING(42),
    @n9.b_2(value = "43") SOCIAL_NETWORK(43),
    @n9.b_2(value = "44") SOFTWARE(44),
    @n9.b_2(value = "45") SPORTS(45),
    @n9.b_2(value = "46") TELECOM(46),
    @n9.b_2(value = "47") TOOLS(47),
    @n9.b_2(value = "48") TRAVEL(48),
    @n9.b_2(value = "49") TELEVISION(49),
    @n9.b_2(value = "50") VOD(50),
    @n9.b_2(value = "51") VPN(51),
    @n9.b_2(value = "52") WEATHER(52);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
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
        // A missing resource named after the constant, e.g. VOD, makes getString throw
        // Resources.NotFoundException.
        return context.getString(context.getResources()
                .getIdentifier(name(), "string", context.getPackageName()));
    }
    
    @org.jetbrains.annotations.NotNull()
    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
}
