/*
 * Keeps game progress in the private game_status preferences through a lazily created singleton,
 * and the first construction opens that file into the static prefs. Daily counters add today's
 * yyyy-MM-dd to their key, so each day starts on a new key at its default: 0 for the phone count
 * and 3 for each open counter. Totals for phones and silver build up across days, and each day's
 * unlock flag uses the bare date as its key. Every write uses commit, so the value is stored
 * before the method returns.
 */
package app.game.promo;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerio.jiejplay.ApplicationApp;

public class GameStatus {
   public static SharedPreferences prefs;
   public static GameStatus instance;

   public GameStatus() {
      if (null == prefs) {
         prefs = ApplicationApp.mAppContext.getSharedPreferences("game_status", Context.MODE_PRIVATE);
      }
   }

   /**
    * The first call builds the instance, and that also loads prefs from the application context.
    */
   public static GameStatus getInstance() {
      if (null == instance) {
         instance = new GameStatus();
      }
      return instance;
   }

   /**
    * Reads today's key and writes it back plus one, so the first call of a day stores 1.
    */
   public void incrementPhoneCount() {
      int count = prefs.getInt("phone_count_" + GameUtils.getTodayDate(), 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("phone_count_" + GameUtils.getTodayDate(), count + 1);
      editor.commit();
   }
   public int getPhoneCount() {
      int count = prefs.getInt("phone_count_" + GameUtils.getTodayDate(), 0);
      return count;
   }

   public boolean isFirstPhone() {
      return prefs.getBoolean("first_phone", true);
   }

   public void markFirstLaunch() {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("first", false);
      editor.commit();
   }

   public void markFirstPhone() {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("first_phone", false);
      editor.commit();
   }
   public float getPhone() {
      float phones = prefs.getFloat("phones", 0.0f);
      return phones;
   }
   /**
    * The double is narrowed to float before the add, so the stored total keeps only float
    * precision.
    */
   public void addPhones(double phones) {
      float oldPhones = prefs.getFloat("phones", 0.0f);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putFloat("phones", (float) phones + oldPhones);
      editor.commit();
   }
   public void addSilver(int silver) {
      int oldSilver = prefs.getInt("silver", 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("silver", oldSilver + silver);
      editor.commit();
   }
   public int getSilver() {
      int silver = prefs.getInt("silver", 0);
      return silver;
   }

   /**
    * Each open counter starts a day at 3 and loses 1 per call with no lower bound, so a fourth
    * call on the same day stores -1.
    */
   public void decrementOpenCard() {
      int count = prefs.getInt("open_card" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_card" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }

   public void decrementOpenVideo() {
      int count = prefs.getInt("open_video" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_video" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }
   public void decrementOpenOne() {
      int count = prefs.getInt("open_one" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_one" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }
   public void decrementOpenTwo() {
      int count = prefs.getInt("open_two" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_two" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }
   public void decrementOpenThree() {
      int count = prefs.getInt("open_three" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_three" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }
   public void decrementOpenRed() {
      int count = prefs.getInt("open_red" + GameUtils.getTodayDate(), 3);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("open_red" + GameUtils.getTodayDate(), count - 1);
      editor.commit();
   }
   /**
    * Returns 3 on a day with no decrements yet.
    */
   public int getOpenRedCount() {
      int count = prefs.getInt("open_red" + GameUtils.getTodayDate(), 3);
      return count;
   }

   /**
    * The key is whatever string is passed, which here is today's date from GameUtils; a date never
    * set reads as locked.
    */
   public boolean isUnlocked(String date) {
      return prefs.getBoolean(date, false);
   }

   public void setUnlocked(String date) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(date, true);
      editor.commit();
   }
}
