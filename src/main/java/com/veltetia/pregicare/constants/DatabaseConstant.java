/*
 * Holds the file names of the app's separate database files, one per content area, so every opener
 * of a given area uses the same name.
 */
package com.veltetia.pregicare.constants;

public class DatabaseConstant {
    public static final String DATABASE_WBW_NAME = "pregicare_database.db";
    public static final String DATABASE_DAILY_DIGEST_NAME = "pregicare_digest.db";
    public static final String DATABASE_TOOLKIT = "pregicare_toolkit.db";
    public static final String DATABASE_GROWTH_TRACTION = "growth_traction.db";
    public static final String DATABASE_YOGA = "yoga.db";
}
