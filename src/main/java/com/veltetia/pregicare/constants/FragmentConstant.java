/*
 * Gathers string constants for screens: fragment tag values, and category keys that are each
 * followed by three TAB strings. Code that compares or looks up these strings should go through
 * the constants, because several values do not match their constant names:
 * GROWTH_WEIGHT_TRACTION_FRAGMENT holds "growthWeightFragment" and CATEGORY_7_KEGEL starts with a
 * capital C. An equality test on a string typed by hand would then miss.
 */
package com.veltetia.pregicare.constants;

public class FragmentConstant {

    /**
     * Fragment tag values. Each one here differs from the others, so a lookup by any of them finds
     * one screen.
     */
    public static final String PREMIUM_FRAGMENT = "premiumDFragment";
    public static final String WEEK_BY_WEEK_FRAGMENT = "weekbyweekfragment";
    public static final String DAILY_DIGEST_FRAGMENT = "dailydigestFragment";
    public static final String FETAL_DOPPLER_FRAGMENT = "fetalDopplerFragment";
    public static final String TOOLKIT_FRAGMENT = "toolkitFragment";
    public static final String HOSPITAL_MUMS_BAG_FRAGMENT = "hospitalMumsBagFragment";
    public static final String HOSPITAL_PARENT_BAG_FRAGMENT = "hospitalParentBagFragment";
    public static final String HOSPITAL_BABY_CHECK_LIST_FRAGMENT = "hospitalBabyCheckListFragment";
    public static final String NAME_ORIGIN_FRAGMENT = "nameOriginFragment";
    public static final String NAME_FAVORITE_FRAGMENT = "nameFavoriteFragment";
    public static final String NAME_ABOUT_FRAGMENT = "nameAboutFragment";

    /**
     * The growth tags use camel case, while the yoga, album and kegel tags below use lowercase
     * with underscores.
     */
    public static final String GROWTH_BMI_FRAGMENT = "growthBMIFragment";
    public static final String GROWTH_WEIGHT_TRACTION_FRAGMENT = "growthWeightFragment";
    public static final String GROWTH_ABOUT_FRAGMENT = "growthAboutFragment";

    /**
     * These yoga tags are listed about, avoiding, practice. The CATEGORY_5 tab strings run in the
     * other order: TAB1 practice, TAB2 avoiding, TAB3 about.
     */
    public static final String YOGA_ABOUT_FRAGMENT = "yoga_about";
    public static final String YOGA_AVOIDING_FRAGMENT = "yoga_avoiding";
    public static final String YOGA_PRACTICE_FRAGMENT = "yoga_practice";

    public static final String ALBUM_CREATE_FRAGMENT = "album_create";
    public static final String ALBUM_DIARY_FRAGMENT = "album_diary";
    public static final String ALBUM_HISTORY_FRAGMENT = "album_history";


    public static final String KEGEL_ABOUT_FRAGMENT = "kegel_about";
    public static final String KEGEL_LEVEL_FRAGMENT = "kegel_level";
    public static final String KEGEL_PROGRESS_FRAGMENT = "kegel_progress";


    /**
     * Each category key comes with three TAB strings. These are not unique: "About" is the third
     * string for the baby name, yoga and kegel categories, so a TAB string alone cannot tell a
     * category apart.
     */
    public static final String CATEGORY_1_TOOLBOX = "category1Toolbox";
    public static final String CATEGORY_1_TOOLBOX_TAB1_NAME = "Toolkit";
    public static final String CATEGORY_1_TOOLBOX_TAB2_NAME = "Week by Week";
    public static final String CATEGORY_1_TOOLBOX_TAB3_NAME = "daily digest";

    public static final String CATEGORY_2_HOSPITAL_BAGS = "category2HospitalBags";
    public static final String CATEGORY_2_HOSPITAL_BAGS_TAB1_NAME = "Mom's bag";
    public static final String CATEGORY_2_HOSPITAL_BAGS_TAB2_NAME = "Baby's checklist";
    public static final String CATEGORY_2_HOSPITAL_BAGS_TAB3_NAME = "Partner's bag";

    public static final String CATEGORY_3_BABY_NAME = "category3BabyName";
    public static final String CATEGORY_3_BABY_NAME_TAB1_NAME = "Name origin";
    public static final String CATEGORY_3_BABY_NAME_TAB2_NAME = "Favorite";
    public static final String CATEGORY_3_BABY_NAME_TAB3_NAME = "About";

    public static final String CATEGORY_4_GROWTH_TRACTION = "category4GrowthTraction";
    public static final String CATEGORY_4_GROWTH_TRACTION_TAB1_NAME = "My BMI";
    public static final String CATEGORY_4_GROWTH_TRACTION_TAB2_NAME = "Weight traction";
    public static final String CATEGORY_4_GROWTH_TRACTION_TAB3_NAME = "info";

    public static final String CATEGORY_5_YOGA = "category5Yoga";
    public static final String CATEGORY_5_YOGA_TAB1_PRACTICE_NAME = "Practice levels";
    public static final String CATEGORY_5_YOGA_TAB2_AVOIDING_NAME = "Avoiding";
    public static final String CATEGORY_5_YOGA_TAB3_ABOUT_NAME = "About";

    public static final String CATEGORY_6_ALBUM = "category6Album";
    public static final String CATEGORY_6_ALBUM_TAB1_CREATE_NAME = "Album";
    public static final String CATEGORY_6_ALBUM_TAB2_DIARY_NAME = "Diary";
    public static final String CATEGORY_6_ALBUM_TAB3_HISTORY_NAME = "History";

    /**
     * The kegel tab constants drop the _NAME suffix that the other categories use, and TAB3 here
     * is "About".
     */
    public static final String CATEGORY_7_KEGEL = "Category7Kegel";
    public static final String CATEGORY_7_KEGEL_TAB1_LEVEL = "Kegel levels";
    public static final String CATEGORY_7_KEGEL_TAB2_PROGRESS = "Progress";
    public static final String CATEGORY_7_KEGEL_TAB3_ABOUT = "About";

}
