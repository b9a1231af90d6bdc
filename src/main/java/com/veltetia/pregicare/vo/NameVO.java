/*
 * Holds one baby-name row through plain accessors. Equality and hashing depend on the origin id
 * only, so rows with different names but the same origin compare equal.
 */
package com.veltetia.pregicare.vo;

/**
 * One row of the BabyName table. Two names are equal when they share an origin id, so a HashSet
 * keeps one name per origin.
 */
public class NameVO {
    private int name_row_id;
    private String name_origin_id;
    private String name_origin;
    private String name;
    private String gender;
    /**
     * Favorite flag kept as text; no conversion happens here.
     */
    private String favorite;

    public int getName_row_id() {
        return name_row_id;
    }

    public void setName_row_id(int name_row_id) {
        this.name_row_id = name_row_id;
    }

    public String getName_origin_id() {
        return name_origin_id;
    }

    public void setName_origin_id(String name_origin_id) {
        this.name_origin_id = name_origin_id;
    }

    public String getName_origin() {
        return name_origin;
    }

    public void setName_origin(String name_origin) {
        this.name_origin = name_origin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses and rejects null, so equals(null) is false.
        if (!(o instanceof NameVO)) {
            return false;
        }
        NameVO other = (NameVO) o;
        // Two null origin ids count as equal; otherwise String.equals compares them.
        return name_origin_id == null ? other.name_origin_id == null : name_origin_id.equals(other.name_origin_id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal origin ids give equal hashes, and null maps to 0.
        return name_origin_id == null ? 0 : name_origin_id.hashCode();
    }
}
