/*
 * Holds a fixed catalogue of 53 entries, each pairing a Category with a numeric id and a name
 * string, built once in the static initializer and exposed as the shared list ITEMS. Ids run from
 * 0 to 52 in list order, so an entry's id equals its index in ITEMS. The fields are final, and
 * equals, hashCode and toString all use the three of them, so two separately built entries with
 * the same values compare equal.
 */
package app.services;

import com.garsanor.subx.vo.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class CategoryItem {
    /**
     * Raw, public and mutable list shared by all callers; any add, remove or reorder through it
     * breaks the id-equals-index match that the initializer sets up for every other reader.
     */
    public static final ArrayList ITEMS;
    public final int id;
    public final String srcName;
    public final Category category;

    static {
        // Each id is written out by hand and matches the entry's position, and each Category
        // constant appears once; when inserting an entry, renumber the ids that follow to keep
        // that match.
        CategoryItem[] items = {
                new CategoryItem(0, "ic_baseline_more_horiz_black_24dp", Category.OTHER),
                new CategoryItem(1, "ic_apps_black_24dp", Category.APPS),
                new CategoryItem(2, "ic_palette_black_24dp", Category.ART),
                new CategoryItem(3, "ic_sports_motorsports_black_24dp", Category.AUTOMOTIVE),
                new CategoryItem(4, "ic_account_balance_black_24dp", Category.BANKS),
                new CategoryItem(5, "ic_face_black_24dp", Category.BEAUTY),
                new CategoryItem(6, "ic_menu_book_black_24dp", Category.BOOKS),
                new CategoryItem(7, "ic_business_black_24dp", Category.BUSINESS),
                new CategoryItem(8, "ic_videocam_black_24dp", Category.CINEMA),
                new CategoryItem(9, "ic_cloud_black_24dp", Category.CLOUD_STORAGE),
                new CategoryItem(10, "ic_theater_comedy_black_24dp", Category.CULTURE),
                new CategoryItem(11, "ic_diversity_1_black_24dp", Category.DATING),
                new CategoryItem(12, "ic_delivery_dining_black_24dp", Category.DELIVERY),
                new CategoryItem(13, "ic_design_services_black_24dp", Category.DESIGN),
                new CategoryItem(14, "ic_wine_bar_black_24dp", Category.DRINKS),
                new CategoryItem(15, "ic_devices_black_24dp", Category.ELECTRONICS),
                new CategoryItem(16, "ic_celebration_black_24dp", Category.ENTERTAINMENT),
                new CategoryItem(17, "ic_checkroom_black_24dp", Category.FASHION),
                new CategoryItem(18, "ic_payments_black_24dp", Category.FINANCE),
                new CategoryItem(19, "ic_fitness_center_black_24dp", Category.FITNESS),
                new CategoryItem(20, "ic_restaurant_black_24dp", Category.FOOD),
                new CategoryItem(21, "ic_sports_esports_black_24dp", Category.GAMES),
                new CategoryItem(22, "ic_local_florist_black_24dp", Category.GARDEN),
                new CategoryItem(23, "ic_dns_black_24dp", Category.HOSTING),
                new CategoryItem(24, "ic_maps_home_work_black_24dp", Category.HOUSE),
                new CategoryItem(25, "ic_verified_user_black_24dp", Category.INSURANCE),
                new CategoryItem(26, "ic_language_black_24dp", Category.INTERNET),
                new CategoryItem(27, "ic_toys_black_24dp", Category.KIDS),
                new CategoryItem(28, "ic_school_black_24dp", Category.LEARNING),
                new CategoryItem(29, "ic_spa_black_24dp", Category.LIFESTYLE),
                new CategoryItem(30, "ic_location_on_black_24dp", Category.MAPS),
                new CategoryItem(31, "ic_local_hospital_black_24dp", Category.MEDICAL),
                new CategoryItem(32, "ic_question_answer_black_24dp", Category.MESSAGING),
                new CategoryItem(33, "ic_music_note_black_24dp", Category.MUSIC),
                new CategoryItem(34, "ic_newspaper_black_24dp", Category.NEWSPAPER),
                new CategoryItem(35, "ic_work_black_24dp", Category.OFFICE),
                new CategoryItem(36, "ic_family_restroom_black_24dp", Category.PARENTING),
                new CategoryItem(37, "ic_pets_black_24dp", Category.PETS),
                new CategoryItem(38, "ic_photo_camera_black_24dp", Category.PHOTOGRAPHY),
                new CategoryItem(39, "ic_manage_history_black_24dp", Category.PRODUCTIVITY),
                new CategoryItem(40, "ic_local_taxi_black_24dp", Category.RIDE_HAILING),
                new CategoryItem(41, "ic_science_black_24dp", Category.SCIENCE),
                new CategoryItem(42, "ic_shopping_cart_black_24dp", Category.SHOPPING),
                new CategoryItem(43, "ic_thumb_up_black_24dp", Category.SOCIAL_NETWORK),
                new CategoryItem(44, "ic_terminal_black_24dp", Category.SOFTWARE),
                new CategoryItem(45, "ic_surfing_black_24dp", Category.SPORTS),
                new CategoryItem(46, "ic_signal_cellular_alt_black_24dp", Category.TELECOM),
                new CategoryItem(47, "ic_handyman_black_24dp", Category.TOOLS),
                new CategoryItem(48, "ic_travel_explore_black_24dp", Category.TRAVEL),
                new CategoryItem(49, "ic_tv_black_24dp", Category.TELEVISION),
                new CategoryItem(50, "ic_ondemand_video_black_24dp", Category.VOD),
                new CategoryItem(51, "ic_baseline_policy_black_24dp", Category.VPN),
                new CategoryItem(52, "ic_thunderstorm_black_24dp", Category.WEATHER)
        };
        // Arrays.asList returns a fixed-size view of the array, so it is copied into an ArrayList,
        // which can grow and shrink.
        ITEMS = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Stores the values as given with no null checks; category must be non-null for hashCode to
     * work, since hashCode calls category.hashCode() directly.
     */
    public CategoryItem(int id, String srcName, Category category) {
        this.id = id;
        this.srcName = srcName;
        this.category = category;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) o;
        // Fields are compared cheapest first: the int id, then srcName through Objects.equals, so
        // two null names count as equal.
        if (id != other.id) {
            return false;
        }
        if (!Objects.equals(srcName, other.srcName)) {
            return false;
        }
        // category is compared by reference, which keeps equals consistent with hashCode because
        // the same reference always gives the same hash.
        return category == other.category;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((id * 31) + srcHash) * 31 + categoryHash, with a null srcName
        // counting as 0; for id 2 and a null name the partial result is (62 + 0) * 31 = 1922
        // before the category's hash is added. Overflow just wraps, which is allowed for hash
        // codes.
        int result = Integer.hashCode(id) * 31;
        result = (result + (srcName == null ? 0 : srcName.hashCode())) * 31;
        return category.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CategoryItem(id=" + id + ", srcName=" + srcName + ", category=" + category + ")";
    }
}
