/*
 * Keeps the app's simple settings and checklist ticks as key/value pairs in one private
 * preferences store named by SHARED_PREFERENCE, opened through ObscuredSharedPreferences.getPrefs.
 * Each accessor keeps no state of its own. A setter opens the store, writes one key through an
 * Editor and commits it. The matching getter reopens the store and reads that key with a fixed
 * default. Setters and getters are linked only by sharing a key constant, so no call order is
 * required, and a getter called before its setter returns its default (0, false, "" or 0f).
 */
package com.veltetia.pregicare.saving;

import android.content.Context;

import com.veltetia.pregicare.saving.ObscuredSharedPreferences.Editor;

/**
 * The only fields are key constants, so any number of instances can be created and all of them
 * reach the same store; the Context passed to each call decides whose store is opened.
 */
public class SharedPreference {
	/**
	 * Name of the single store that every method opens; changing this string would point all
	 * methods at a different store, and each getter would return its default until new values are
	 * written.
	 */
	public static final String SHARED_PREFERENCE = "sharePreference";
	/**
	 * Each key constant is the literal name a value is saved under, so its string must stay
	 * exactly as it is, including mixed casing and underscores such as "Lip_Balm" or
	 * "dressing_Gown"; changing a value means earlier saved data is no longer found by the getter.
	 */
	public static final String DAY = "day";
	public static final String YEAR = "year";
	public static final String MONTH = "month";
	/**
	 * Boolean login flag; a fresh store reads as false, the same as an explicit logout written
	 * through setLoggedIn(context, false).
	 */
	public static final String IS_LOGGED_IN = "isLoggedIn";
	public static final String HOSPITAL_FILE = "hospitalFile";
	/**
	 * From here to ENTERTAINMENT the keys hold booleans, each written and read by one
	 * setter/getter pair; two constants sharing a string would make two items share one flag, so
	 * every new key needs a value no other constant uses (for example "sock" and "socksBooties"
	 * are kept apart).
	 */
	public static final String SOCK = "sock";
	public static final String SLIPPERS = "slippers";
	public static final String LIP_BALM = "Lip_Balm";
	public static final String BODY_LOTION = "bodyLotion";
	public static final String WATER_SPRAY = "waterSpray";
	public static final String COMFORTABLE_PILLOW = "comfortablePillow";
	public static final String RELAXING_PASS_TIME = "relaxing_pass_times";
	public static final String EYE_MASK = "eyeMask";
	public static final String NIGHT_DRESS = "nightDress";
	public static final String HEAVY_DUTY = "heavyDuty";
	public static final String UNDERWEAR = "underwear";
	public static final String BRAS = "bras";
	public static final String TOILETRIES = "toiletries";
	public static final String COSMETICS = "cosmetics";
	public static final String CONTACT_LENSES = "contactLenses";
	public static final String PHONE_CHARGER = "PhoneAndCharger";
	public static final String CLOTHES = "clothes";
	public static final String BOOKS = "books";
	public static final String SNACKS = "snacks";
	public static final String BABY_GROWS = "babyGrows";
	public static final String SOCKS_BOOTIES = "socksBooties";
	public static final String BLANKET = "blanket";
	public static final String NAPPIES = "nappies";
	public static final String WIPES = "wipes";
	public static final String MUSLIN = "muslin";
	public static final String DRESSING_GOWN = "dressing_Gown";
	public static final String BIRTH_PLAN = "birthPlan";
	public static final String GOING_HOME = "going_home";
	public static final String CAR_SEAT = "car_seat";
	public static final String SNACKS_WATER = "snacksWater";
	public static final String PHONE_CAMERA = "phoneCamera";
	public static final String PARTNER_CLOTHES = "partnerClothes";
	public static final String SPARE_GLASSES = "spareGlasses";
	public static final String SMALL_PILLOW = "smallPillow";
	public static final String ENTERTAINMENT = "entertainment";
	/**
	 * BMI holds a float while BMI_HEIGHT and BMI_WEIGHT hold strings; in this class each key is
	 * only ever written and read with its one type.
	 */
	public static final String BMI = "bmi";
	public static final String BMI_HEIGHT = "height_bmi";
	public static final String BMI_WEIGHT = "weight_bmi";
	/**
	 * The stored key is the string "PIV", not the constant's name, so renaming the constant is
	 * harmless but changing the string is not.
	 */
	public static final String IS_PIV = "PIV";
	
	/**
	 * Stores the year in its own commit; saving a full date takes setYear, setMonth and setDay as
	 * three separate commits, so a read that runs between them can see a mix of old and new parts.
	 */
	public void setYear(Context context, int year){
		// A new Editor is taken from a freshly opened store on every call; nothing is cached on
		// this object between calls.
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putInt(YEAR, year);
		// putInt only stages the value on the Editor, and commit is the step that writes it out to
		// the store.
		editor.commit();
	}
	
	public int getYear(Context context){
		// Returns 0 when no year was saved, so a caller cannot tell an unset year from a stored 0;
		// on a fresh install getYear, getMonth and getDay all return 0.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getInt(YEAR, 0);
	}
	
	/**
	 * The int is kept as given with no range check, so whatever numbering the caller uses for
	 * months (0 to 11 or 1 to 12) comes back unchanged from getMonth.
	 */
	public void setMonth(Context context, int month){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putInt(MONTH, month);
		editor.commit();
	}
	
	public int getMonth(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getInt(MONTH, 0);
	}
	
	/**
	 * Like setMonth, any int is kept, including 0, which getDay also returns when nothing has been
	 * saved yet.
	 */
	public void setDay(Context context, int day){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putInt(DAY, day);
		editor.commit();
	}
	
	public int getDay(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getInt(DAY, 0);
	}
	
	public void setLoggedIn(Context context, boolean isLoggedIn){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
		editor.commit();
	}
	
	public boolean isLoggedIn(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN, false);
	}
	
	/**
	 * Written and read only through HOSPITAL_FILE; isHospitalFile gives false until this is first
	 * called with true.
	 */
	public void setHospitalFile(Context context, boolean hospitalFile){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(HOSPITAL_FILE, hospitalFile);
		editor.commit();
	}
	
	public boolean isHospitalFile(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(HOSPITAL_FILE, false);
	}
	
	/**
	 * Its reader isBirthPlan sits after the dressing-gown pair; pairs are tied by their shared
	 * key, not by where they appear in the class.
	 */
	public void setBirthPlan(Context context, boolean birthPlan){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BIRTH_PLAN, birthPlan);
		editor.commit();
	}
	
	/**
	 * Reads the same DRESSING_GOWN key that setDressingGown writes. Both must keep using that
	 * constant.
	 */
	public boolean isDressingGown(Context context){
		// The false default means an item that was never ticked and one that was ticked and then
		// unticked read the same.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(DRESSING_GOWN, false);
	}
	
	public void setDressingGown(Context context, boolean dressingGown){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(DRESSING_GOWN, dressingGown);
		editor.commit();
	}
	
	/**
	 * Reads BIRTH_PLAN as written by setBirthPlan; the false default applies until the first
	 * write.
	 */
	public boolean isBirthPlan(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BIRTH_PLAN, false);
	}
	
	/**
	 * The checklist setters from here on share one shape: open the store, putBoolean under the
	 * item's key, commit. Adding an item needs a new key constant with a distinct value plus a
	 * setter/getter pair copying this shape, both using the constant rather than a typed-out
	 * string.
	 */
	public void setSock(Context context, boolean isSock){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SOCK, isSock);
		editor.commit();
	}
	
	/**
	 * Reads SOCK only; the baby "socksBooties" item is a separate key, so ticking one never
	 * changes the other.
	 */
	public boolean isSock(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SOCK, false);
	}
	
	public void setSlippers(Context context, boolean isSlippers){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SLIPPERS, isSlippers);
		editor.commit();
	}
	
	public boolean isSlippers(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SLIPPERS, false);
	}
	
	/**
	 * The key string is "Lip_Balm" with capitals and an underscore; going through LIP_BALM in both
	 * the setter and the getter keeps them matched without anyone retyping it.
	 */
	public void setLipBalm(Context context, boolean isLipBalm){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(LIP_BALM, isLipBalm);
		editor.commit();
	}
	
	public boolean isLipBalm(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(LIP_BALM, false);
	}
	
	public void setBodyLotion(Context context, boolean isLotion){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BODY_LOTION, isLotion);
		editor.commit();
	}
	
	public boolean isBodyLotion(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BODY_LOTION, false);
	}
	
	public void setWaterSpray(Context context, boolean isWaterSpray){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(WATER_SPRAY, isWaterSpray);
		editor.commit();
	}
	
	public boolean isWaterSpray(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(WATER_SPRAY, false);
	}
	
	/**
	 * Takes isOn like the eye-mask and pass-time setters; the parameter name differs from its
	 * neighbours but the write is the same.
	 */
	public void setComfortablePillow(Context context, boolean isOn){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(COMFORTABLE_PILLOW, isOn);
		editor.commit();
	}
	
	public boolean isComfortablePillow(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(COMFORTABLE_PILLOW, false);
	}
	
	/**
	 * Writes RELAXING_PASS_TIME, whose stored string is "relaxing_pass_times"; its reader
	 * isRelaxingPassTime comes after the eye-mask pair below.
	 */
	public void setRelaxingPassTime(Context context, boolean isOn){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(RELAXING_PASS_TIME, isOn);
		editor.commit();
	}
	
	/**
	 * Placed before its setter; position in the class has no effect, since the pair is joined only
	 * by EYE_MASK.
	 */
	public boolean isEyeMask(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(EYE_MASK, false);
	}
	
	public void setEyeMask(Context context, boolean isOn){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(EYE_MASK, isOn);
		editor.commit();
	}
	
	/**
	 * Reader for setRelaxingPassTime above, using the same RELAXING_PASS_TIME constant and a false
	 * default.
	 */
	public boolean isRelaxingPassTime(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(RELAXING_PASS_TIME, false);
	}
	
	public void setNightDress(Context context, boolean isNightDress){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(NIGHT_DRESS, isNightDress);
		editor.commit();
	}
	
	public boolean isNightDress(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(NIGHT_DRESS, false);
	}
	
	/**
	 * Stores the HEAVY_DUTY item flag; one commit per call, like every other checklist setter.
	 */
	public void setHeavyDuty(Context context, boolean isHeavyDuty){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(HEAVY_DUTY, isHeavyDuty);
		editor.commit();
	}

	public boolean isHeavyDuty(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(HEAVY_DUTY, false);
	}
	
	public void setUnderwear(Context context, boolean isUnderwear){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(UNDERWEAR, isUnderwear);
		editor.commit();
	}
	
	public boolean isUnderwear(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(UNDERWEAR, false);
	}
	
	public void setBras(Context context, boolean isBras){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BRAS, isBras);
		editor.commit();
	}
	
	public boolean isBras(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BRAS, false);
	}
	
	public void setToiletries(Context context, boolean isToiletries){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(TOILETRIES, isToiletries);
		editor.commit();
	}
	
	public boolean isToiletries(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(TOILETRIES, false);
	}
	
	public void setCosmetics(Context context, boolean isCosmetics){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(COSMETICS, isCosmetics);
		editor.commit();
	}
	
	public boolean isCosmetics(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(COSMETICS, false);
	}
	
	public void setContactLenses(Context context, boolean isContactLenses){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CONTACT_LENSES, isContactLenses);
		editor.commit();
	}
	
	public boolean isContactLenses(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(CONTACT_LENSES, false);
	}
	
	/**
	 * The constant is named PHONE_CHARGER but its stored string is "PhoneAndCharger"; only that
	 * string matters for finding saved data.
	 */
	public void setPhoneAndCharger(Context context, boolean isPhoneAndCharger){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PHONE_CHARGER, isPhoneAndCharger);
		editor.commit();
	}
	
	public boolean isPhoneAndCharger(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(PHONE_CHARGER, false);
	}
	
	/**
	 * CLOTHES and PARTNER_CLOTHES are separate keys, so this flag is independent of
	 * setPartnerClothes.
	 */
	public void setClothes(Context context, boolean isClothes){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CLOTHES, isClothes);
		editor.commit();
	}
	
	public boolean isClothes(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(CLOTHES, false);
	}
	
	public void setBooks(Context context, boolean isBooks){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BOOKS, isBooks);
		editor.commit();
	}
	
	public boolean isBooks(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BOOKS, false);
	}
	
	/**
	 * SNACKS is distinct from SNACKS_WATER; the two snack items are saved and read on their own.
	 */
	public void setSnacks(Context context, boolean isSnacks){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SNACKS, isSnacks);
		editor.commit();
	}
	
	public boolean isSnacks(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SNACKS, false);
	}
	
	public void setBabyGrows(Context context, boolean isBabyGrows){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BABY_GROWS, isBabyGrows);
		editor.commit();
	}
	
	public boolean isBabyGrows(Context context){
		// Returns false until setBabyGrows has stored true.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BABY_GROWS, false);
		
	}
	
	public void setSocksAndBooties(Context context, boolean isSocksAndBooties){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SOCKS_BOOTIES, isSocksAndBooties);
		editor.commit();
	}
	
	public boolean isSocksAndBooties(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SOCKS_BOOTIES, false);
	}
	
	public void setBlanket(Context context, boolean isBlanket){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(BLANKET, isBlanket);
		editor.commit();
	}
	
	public boolean isBlanket(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(BLANKET, false);
	}
	
	public void setNappies(Context context, boolean isNappies){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(NAPPIES, isNappies);
		editor.commit();
	}
	
	public boolean isNappies(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(NAPPIES, false);
	}
	
	public void setWipes(Context context, boolean isWipes){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(WIPES, isWipes);
		editor.commit();
	}
	
	public boolean isWipes(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(WIPES, false);
	}
	
	public void setMuslin(Context context, boolean isMuslin){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(MUSLIN, isMuslin);
		editor.commit();
	}
	
	public boolean isMuslin(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(MUSLIN, false);
	}
	
	/**
	 * GOING_HOME's stored string uses an underscore, "going_home", unlike the camel-case keys
	 * around it.
	 */
	public void setGoingHome(Context context, boolean isGoingHome){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(GOING_HOME, isGoingHome);
		editor.commit();
	}
	
	public boolean isGoingHome(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(GOING_HOME, false);
	}
	
	public void setCarSeat(Context context, boolean isCarSeat){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CAR_SEAT, isCarSeat);
		editor.commit();
	}
	
	public boolean isCarSeat(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(CAR_SEAT, false);
	}
	
	public void setSnacksAndWater(Context context, boolean isSnacksAndWater){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SNACKS_WATER, isSnacksAndWater);
		editor.commit();
	}
	
	public boolean isSnacksAndWater(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SNACKS_WATER, false);
	}
	
	/**
	 * PHONE_CAMERA is a separate key from PHONE_CHARGER, so the two phone items do not affect each
	 * other.
	 */
	public void setPhoneCamera(Context context, boolean isPhoneCamera){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PHONE_CAMERA, isPhoneCamera);
		editor.commit();
	}
	
	public boolean isPhoneCamera(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(PHONE_CAMERA, false);
	}
	
	public void setPartnerClothes(Context context, boolean isPartnerClothes){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PARTNER_CLOTHES, isPartnerClothes);
		editor.commit();
	}
	
	public boolean isPartnerClothes(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(PARTNER_CLOTHES, false);
	}
	
	/**
	 * Writes the SPARE_GLASSES key. isSpareGlasses reads it back with a false default.
	 */
	public void setSpareGlasses(Context context, boolean isSpareGlasses){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SPARE_GLASSES, isSpareGlasses);
		editor.commit();
	}
	
	public boolean isSpareGlasses(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SPARE_GLASSES, false);
	}
	
	public void setSmallPillow(Context context, boolean isSmallPillow){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SMALL_PILLOW, isSmallPillow);
		editor.commit();
	}
	
	public boolean isSmallPillow(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(SMALL_PILLOW, false);
	}
	
	/**
	 * Last of the checklist setters, storing ENTERTAINMENT with the same open, put, commit steps.
	 */
	public void setEntertainment(Context context, boolean isEntertainment){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(ENTERTAINMENT, isEntertainment);
		editor.commit();
	}
	
	public boolean isEntertainment(Context context){
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(ENTERTAINMENT, false);
	}
	
	/**
	 * Weight is stored as the caller's string with no parsing or unit handling, and getBMIWeight
	 * returns it unchanged; the BMI value lives under its own key and is never recomputed here
	 * from height and weight.
	 */
	public void setBMIWeight(Context context, String weight){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putString(BMI_WEIGHT, weight);
		editor.commit();
	}
	
	public String getBMIWeight(Context context){
		// Returns "" when no weight has been saved; a caller that turns this into a number must
		// handle that case, since Float.parseFloat("") throws NumberFormatException.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getString(BMI_WEIGHT, "");
	}
	
	/**
	 * Like setBMIWeight, keeps the height text exactly as passed, under BMI_HEIGHT.
	 */
	public void setBMIHeight(Context context, String height){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putString(BMI_HEIGHT, height);
		editor.commit();
	}
	
	public String getBMIHeight(Context context){
		// Also returns "" when unset, so the empty-string case applies to height as well.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getString(BMI_HEIGHT, "");
	}
	
	/**
	 * Saves the float as given; writing new height or weight does not touch this key, so keeping
	 * BMI in step with them is left to the caller.
	 */
	public void setBMI(Context context, float bmi){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putFloat(BMI, bmi);
		editor.commit();
		
	}
	
	public float getBMI(Context context){
		// The int literal 0 widens to 0.0f, so an unset BMI reads as 0.0f; since a computed BMI is
		// positive, 0 can serve as the "not yet computed" value.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getFloat(BMI, 0);
	}
	
	/**
	 * Writes under the string "PIV", the one boolean key that is all capitals.
	 */
	public void setPIV(Context context, boolean isPIV){
		Editor editor = ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
		editor.putBoolean(IS_PIV, isPIV);
		editor.commit();
	}
	
	public boolean isPIV(Context context){
		// Returns false until setPIV has stored true, matching the default every other boolean
		// getter uses.
		return ObscuredSharedPreferences.getPrefs(context, SHARED_PREFERENCE, Context.MODE_PRIVATE).getBoolean(IS_PIV, false);
	}

}
