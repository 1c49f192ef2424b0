/*
 * Static helpers that keep the app's login, profile, reminder, help-screen and clinic details as
 * key/value pairs in one private SharedPreferences file named "Colget", plus helpers for network
 * checks, analytics events, dialogs, email checks and time labels. Every setter opens that file,
 * writes one key and commits it before returning, and every getter reads the same key back with a
 * fixed default. A getter and its setter are linked only by the key string they share.
 * check_Avalibility expands each clinic's weekly shifts into hourly labels, collects the
 * Asset.time_array slots left uncovered on each weekday, and asks checkCong whether two of those
 * slots lie one hour apart. Display_Time reads the stored time format to choose 12- or 24-hour
 * output.
 */
package com.app.colgate.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.app.colgate.Colgate;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_View_Profile;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.service.NotificationService;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no instance state; apart from the preferences file, the only shared state is the public
 * static data list.
 */
public class Util {
	
	
	/**
	 * Persists the reminder switch under "reminder"; getReminderONOFF reports false until this has
	 * been called at least once.
	 */
	public static void setReminderONOFF(Context context,boolean state){
		
		// Every method opens the same private file "Colget"; getSharedPreferences hands back one
		// cached instance per name within the process, so reopening it on each call is cheap.
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("reminder", state);
		// commit writes to disk before returning, so a getter called right after this sees the new
		// value.
		lock_editor.commit();
		
	}
	
	/**
	 * Stores hour, minute and the am/pm marker as three separate strings; nothing checks their
	 * range or shape, and getReminderTime joins them exactly as given.
	 */
	public static void setReminderTime(Context context,String hour,String min,String am_or_pm){
		
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("hour", hour);
		lock_editor.putString("min", min);
		lock_editor.putString("am_or_pm", am_or_pm);

		// All three keys go out in a single commit, so this method never leaves the stored time
		// half updated.
		lock_editor.commit();
		
	}
	
	
	public static String getReminderTime(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		
		// Builds "hour:min am_or_pm": with nothing stored it yields "00:00 pm", and after
		// setReminderTime(ctx, "07", "30", "am") it yields "07:30 am".
		String out=pref.getString("hour", "00")+":"+pref.getString("min", "00")+" "+pref.getString("am_or_pm", "pm");
		return out;
	}
	
	public static boolean getReminderONOFF(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("reminder", false);
	}
	
	
	/**
	 * Returns an empty string when no member ID has been saved, so callers test for "" rather than
	 * null.
	 */
	public static String getMemberID(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("MemberID", "");
	}
	
	
	public static  void setMemberID(Context context,String MemberID){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("MemberID", MemberID);
		lock_editor.commit();
	}
	
	/**
	 * Uses the same "" default as the other string keys; the token sits beside the member ID in
	 * the Colget file.
	 */
	public static String getAccess_Token(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("access_token", "");
	}
	
	
	public static  void setAccess_Token(Context context,String access_token){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("access_token", access_token);
		lock_editor.commit();
	}
	
	public static String getEmail_Address(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("Email_Address", "");
	}
	
	
	public static  void setEmail_Address(Context context,String Email_Address){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("Email_Address", Email_Address);
		lock_editor.commit();
	}
	
	
	/**
	 * Stays false until setRegister_Done(context, true) runs.
	 */
	public static  boolean getRegister_Done(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("Register_Done", false);
	}
	
	
	public static  void setRegister_Done(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("Register_Done", state);
		lock_editor.commit();
	}
	
	
	/**
	 * The dentist and patient help screens keep separate flags, HelpShowDOC and HelpShowPait, and
	 * both start as false.
	 */
	public static  boolean getHelpShowDOC(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("HelpShowDOC", false);
	}
	
	
	public static  void setHelpShowDOC(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("HelpShowDOC", state);
		lock_editor.commit();
	}
	
	
	
	public static  boolean getHelpShowPait(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("HelpShowPait", false);
	}
	
	
	public static  void setHelpShowPait(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("HelpShowPait", state);
		lock_editor.commit();
	}
	
	/**
	 * The "1" default means this never returns null; Display_Time treats only "2" as the 24-hour
	 * choice and every other value as 12-hour.
	 */
	public static String  getTimeFormat(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("TimeFormat", "1");
	}
	
	
	public static  void setTimeFormat(Context context,String state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("TimeFormat", state);
		lock_editor.commit();
	}
	
	
	/**
	 * Login flag; reads false whenever nothing is stored, including after the app's data is
	 * cleared.
	 */
	public static  boolean getLoginStatus(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("LoginStatus", false);
	}
	
	
	public static  void setLoginStatus(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("LoginStatus", state);
		lock_editor.commit();
	}
	

	/**
	 * The about_show and disclamier_show keys are spelled exactly as written here; any other
	 * reader must use the same spelling to see the value.
	 */
	public static  boolean  getAboutShow(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("about_show", false);
	}
	
	
	public static  void setAboutShow(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("about_show", state);
		lock_editor.commit();
	}
	
	
	
	public static  boolean  getDisclamierShow(Context context){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("disclamier_show", false);
	}
	
	
	public static  void setDisclamierShow(Context context,boolean state){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("disclamier_show", state);
		lock_editor.commit();
	}
	
	/**
	 * Mobile number is kept as a plain string with an empty-string default.
	 */
	public static String getMobile_number(Context context){
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("Mobile_number", "");
	}
	
	
	public static  void setMobile_number(Context context,String Mobile_number){

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("Mobile_number", Mobile_number);
		lock_editor.commit();
	}
	
	
	
	/**
	 * The three setGeneralNoti overloads, taking a NotificationService, an Activity or a Colgate,
	 * all write the same general_noti key that getGeneralNoti reads.
	 */
	public static void setGeneralNoti(
			NotificationService notificationService, String value) {

		SharedPreferences pref =  notificationService.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("general_noti", value);
		lock_editor.commit();
	}



	/**
	 * Reads general_noti_msg, a key separate from general_noti; in this class only
	 * setGeneralMessage writes it.
	 */
	public static String getGeneralMessage(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);

		return pref.getString("general_noti_msg", "");
	}
	
	
	public static void setGeneralMessage(NotificationService notificationService,String value) {

		SharedPreferences pref =  notificationService.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("general_noti_msg", value);
		lock_editor.commit();
	}
	
	
	public static void setGeneralNoti(Activity activity,String value) {

		SharedPreferences pref =  activity.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("general_noti", value);
		lock_editor.commit();
	}


	public static void setGeneralNoti(Colgate activity,
			String value) {

		SharedPreferences pref =  activity.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("general_noti", value);
		lock_editor.commit();
	}


	public static String  getGeneralNoti(
			Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		// Returns "" until one of the setGeneralNoti overloads has stored a value.
		return pref.getString("general_noti", "");
	}
	
	
	/**
	 * Announcement text goes under dr_msg, which getAnnouncementMessage reads back from any
	 * Context.
	 */
	public static void  SetAnnouncementMessage(Activity activity,
			String value) {


		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dr_msg", value);
		lock_editor.commit();
	}


	public static String getAnnouncementMessage(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		return pref.getString("dr_msg", "");
	}


	/**
	 * Returns the stored String typed as Object, so callers compare it with equals or cast it; the
	 * default is "".
	 */
	public static Object get_helpscreen_patient_status(
			PatientMenuScreen patientMenuScreen) {

		SharedPreferences pref = patientMenuScreen.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("helpscreen_status_patient", "");
	}


	/**
	 * Doctor name is stored under dr_name; getDrName reads it back with an empty-string default.
	 */
	public static void setDrName(Activity activity,String dr_name) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dr_name", dr_name);
		lock_editor.commit();

	}


	public static String  getDrName(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		return pref.getString("dr_name", "");
	}


	public static void set_helpscreen_patient_status(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("helpscreen_status_patient", string);
		lock_editor.commit();
	}


	/**
	 * Same Object-typed return as get_helpscreen_patient_status, but it reads the
	 * helpscreen_status key that set_helpscreen_status writes.
	 */
	public static Object get_helpscreen_status(DentistMenuScreen dentistMenuScreen) {

		SharedPreferences pref = dentistMenuScreen.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("helpscreen_status", "");
	}


	public static void set_helpscreen_status(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("helpscreen_status", string);
		lock_editor.commit();
	}
	
	/**
	 * The patient keys patient_ll1 to patient_ll4 and the dentist keys dentist_ll1 to dentist_ll5
	 * follow one pattern: setters take an Activity, and getters read the matching key with an
	 * empty-string default.
	 */
	public static void setPatient_ll3(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("patient_ll3", string);
		lock_editor.commit();
	}


	/**
	 * Reads the key that setPatient_ll3 writes, despite the extra "wn" in this method's name.
	 */
	public static String getPatient_wn_ll3(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("patient_ll3", "");
	}
	
	
	public static void setPatient_ll4(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("patient_ll4", string);
		lock_editor.commit();
	}


	public static String getPatient_wn_ll4(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("patient_ll4", "");
	}
	
	
	public static String getDentist_wn_ll2(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_ll2", "");
	}
	
	
	/**
	 * setDentistwn_llN pairs with getDentist_wn_llN through the key dentist_llN.
	 */
	public static void setDentistwn_ll2(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_ll2", string);
		lock_editor.commit();
	}
	
	
	
	public static String getDentist_wn_ll3(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_ll3", "");
	}
	
	
	public static void setDentistwn_ll3(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_ll3", string);
		lock_editor.commit();
	}

	
	public static String getDentist_wn_ll4(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_ll4", "");
	}
	
	
	public static void setDentistwn_ll4(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_ll4", string);
		lock_editor.commit();
	}
	

	
	public static String getDentist_wn_ll5(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_ll5", "");
	}
	
	
	public static void setDentistwn_ll5(Activity activity, String string) {
		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_ll5", string);
		lock_editor.commit();
	}


	/**
	 * Unlike the ll3 and ll4 getters, this one takes an Activity and returns Object; the value is
	 * still the stored String or "".
	 */
	public static Object getPatient_wn_ll1(Activity activity) {

		SharedPreferences pref = activity.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("patient_ll1", "");
	}
	
	
	public static Object getPatient_wn_ll2(Activity activity) {

		SharedPreferences pref = activity.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("patient_ll2", "");
	}
	
	

	public static void setPatient_ll1(Activity activity, String string) {

		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("patient_ll1", string);
		lock_editor.commit();

	}

	
	public static void setPatient_ll2(Activity activity, String string) {

		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("patient_ll2", string);
		lock_editor.commit();

	}
	

	public static void setDentistwn_ll1(Activity activity, String string) {

		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_ll1", string);
		lock_editor.commit();
	}


	public static String getDentist_wn_ll1(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_ll1", "");
	}


	/**
	 * Accepts only a DentistMenuScreen, while getPatient_wn takes any Context; both return "" when
	 * unset.
	 */
	public static String getDentist_wn(DentistMenuScreen dentistMenuScreen) {

		SharedPreferences pref = dentistMenuScreen.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("dentist_wn", "");
	}	


	public static String getPatient_wn(Context context) {

		SharedPreferences pref =context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("patient_wn", "");
	}


	public static void setDentist_wn(Activity activity, String profile) {

		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("dentist_wn", profile);
		lock_editor.commit();
	}

	public static void setPatient_wn(Activity activity, String profile) {

		SharedPreferences pref = activity.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("patient_wn", profile);
		lock_editor.commit();
	}





	/**
	 * Stores the profile picture string under "profile"; getProfilePic reads it back from any
	 * Context.
	 */
	public static void setProfilePic(Patient_View_Profile patient_View_Profile,
			String profile) {

		SharedPreferences pref = patient_View_Profile.getSharedPreferences("Colget", Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("profile", profile);
		lock_editor.commit();
	}



	public static String getProfilePic(Context context) {
		SharedPreferences pref =context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("profile", "");
	}


	/**
	 * Reads the same ohm_help key that setOHM_help writes.
	 */
	public static String getDentist_help_screen(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_help", "");
	}


	public static void setOHM_help(Context context, String ohm_help) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_help", ohm_help);
		lock_editor.commit();
	}


	/**
	 * ohm_area, ohm_name, ohm_pin, ohm_type and ohm_page are each an independent string key;
	 * nothing here checks them against one another.
	 */
	public static String getOHM_Area(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_area", "");
	}


	public static void setOHM_Area(Context context, String ohm_area) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_area", ohm_area);
		lock_editor.commit();
	}


	public static String getOHM_Name(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_name", "");
	}


	public static void setOHM_Name(Context context, String ohm_name) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_name", ohm_name);
		lock_editor.commit();
	}


	public static String getOHM_Pin(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_pin", "");
	}


	public static void setOHM_Pin(Context context, String ohm_pin) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_pin", ohm_pin);
		lock_editor.commit();
	}


	public static String getOHM_Type(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_type", "");
	}


	public static void setOHM_Type(Context context, String ohm_type) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_type", ohm_type);
		lock_editor.commit();
	}


	public static String getOHM_Page(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("ohm_page", "");
	}


	public static void setOHM_Page(Context context, String ohm_page) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("ohm_page", ohm_page);
		lock_editor.commit();
	}


	/**
	 * No method in this class writes rating_status, so this returns "" unless some other code
	 * stores that key in Colget.
	 */
	public static String getRating_status(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("rating_status", "");
	}


	/**
	 * User_Type holds whatever string the caller stored; nothing here limits its values.
	 */
	public static String getUser_Type(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("User_Type", "");
	}


	public static void setUser_Type(Context context, String User_Type) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("User_Type", User_Type);
		lock_editor.commit();
	}


	/**
	 * Password is kept as a plain string under "Password", in the same file as the other keys.
	 */
	public static String getPassword(Context context) {

		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getString("Password", "");
	}


	public static void setPassword(Context context, String Password) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putString("Password", Password);
		lock_editor.commit();
	}


	/**
	 * Stays false until setStatus_Verification stores true.
	 */
	public static boolean getStatus_Verification(Context context) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		return pref.getBoolean("Status_Verification", false);
	}




	public static void setStatus_Verification(Context context, boolean Status_Verification) {
		SharedPreferences pref = context.getSharedPreferences("Colget",Context.MODE_PRIVATE);
		SharedPreferences.Editor lock_editor = pref.edit();
		lock_editor.putBoolean("Status_Verification", Status_Verification);
		lock_editor.commit();
	}


	/**
	 * Returns true as soon as any network listed by getAllNetworkInfo is in the CONNECTED state; a
	 * missing ConnectivityManager or a null network list both fall through to false.
	 */
	public static boolean isConnectingToInternet(Context con) {

		ConnectivityManager connectivity = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}


	/**
	 * Builds a Google Analytics event from the given category, action and label with a null value,
	 * and sends it through the EasyTracker instance for this context.
	 */
	public static void GA_Trackin(Context context, String Category, String Action, String Lable) {

		EasyTracker easyTracker = EasyTracker.getInstance(context);
		easyTracker.send(MapBuilder
				.createEvent(Category, Action, Lable, null)
				.build()
				);
	}



	/**
	 * Static, so every caller shares one list for the life of the process; it starts as null.
	 */
	static public ArrayList<Detist_Article_Data> data;

	/**
	 * Builds and shows a dialog with the launcher icon, a fixed title and the given message; each
	 * button is added only when its flag is true, and its click handler does nothing beyond the
	 * dialog's default dismiss.
	 */
	static public void showAlert(Context con, String Title,
			String Message, boolean negativ_show, String negative_txt,
			boolean positiveshow, String positive_txt, int action) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);

		alertbox.setIcon(R.drawable.ic_launcher);

		alertbox.setTitle("Colgate Oral Care Center");

		alertbox.setMessage(Message);
		// When both flags are false the dialog has no buttons and closes only through the back key
		// or a touch outside it.
		if (positiveshow == true) {
			alertbox.setPositiveButton(positive_txt, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {

				}

			});
		}
		if (negativ_show == true)
			alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

				}
			});

		// display box
		alertbox.show();
	}




	/**
	 * Wraps showAlert with a single Ok button and the connection message.
	 */
	static public void ShowNetworkError(Context con) {
		showAlert(con, "Colgate Oral Care Center",
				"Please Check Internet Connection", false, null, true, "Ok", 0);
	}


	/**
	 * Same single-button wrapper, with a coming-soon message.
	 */
	static public void ShowComing(Context con) {
		showAlert(con, "Colgate Oral Care Center",
				"Coming soon", false, null, true, "Ok", 0);
	}



	/**
	 * Returns true when, on some weekday, two Asset.time_array slots one hour apart both lie
	 * outside every clinic's listed hours. Shifts are grouped by exact, case-sensitive English day
	 * names ("Monday" to "Sunday"); entries with any other day string are dropped.
	 */
	public static boolean check_Avalibility(ArrayList<Clinic_Data> clinic_added_parameter) {

		// toN and fromN hold the till and from strings for weekday N (1 is Monday, 7 is Sunday);
		// they are filled in pairs, so toN.get(k) and fromN.get(k) always describe the same shift.
		ArrayList<String> to1=new ArrayList<String>();
		ArrayList<String> to2=new ArrayList<String>();
		ArrayList<String> to3=new ArrayList<String>();
		ArrayList<String> to4=new ArrayList<String>();
		ArrayList<String> to5=new ArrayList<String>();
		ArrayList<String> to6=new ArrayList<String>();
		ArrayList<String> to7=new ArrayList<String>();

		ArrayList<String> from1=new ArrayList<String>();
		ArrayList<String> from2=new ArrayList<String>();
		ArrayList<String> from3=new ArrayList<String>();
		ArrayList<String> from4=new ArrayList<String>();
		ArrayList<String> from5=new ArrayList<String>();
		ArrayList<String> from6=new ArrayList<String>();
		ArrayList<String> from7=new ArrayList<String>();

		// Per-day lists of every hourly label covered by some shift, built from the pairs above.
		ArrayList<String> monday=new ArrayList<String>();
		ArrayList<String> tuesday=new ArrayList<String>();
		ArrayList<String> wednsday=new ArrayList<String>();
		ArrayList<String> thursday=new ArrayList<String>();
		ArrayList<String> friday=new ArrayList<String>();
		ArrayList<String> saturday=new ArrayList<String>();
		ArrayList<String> sunday=new ArrayList<String>();


		// Per-day lists of Asset.time_array entries that no shift covers, kept in time_array
		// order; these are the lists checkCong scans.
		ArrayList<String> main_monday_temp=new ArrayList<String>();
		ArrayList<String> main_tuesday_temp=new ArrayList<String>();
		ArrayList<String> main_wednsday_temp=new ArrayList<String>();
		ArrayList<String> main_thursday_temp=new ArrayList<String>();
		ArrayList<String> main_friday_temp=new ArrayList<String>();
		ArrayList<String> main_saturday_temp=new ArrayList<String>();
		ArrayList<String> main_sunday_temp=new ArrayList<String>();


		// Shifts from all clinics are pooled, so hours that overlap across clinics just add
		// duplicate labels, which the later lookups tolerate.
		for(int i=0;i<clinic_added_parameter.size();i++)
		{
			for(int j=0;j<clinic_added_parameter.get(i).working_details.size();j++)
			{
				String day=clinic_added_parameter.get(i).working_details.get(j).day;
				if(day.equals("Monday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to1.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from1.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Tuesday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to2.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from2.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Wednesday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to3.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from3.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Thursday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to4.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from4.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Friday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to5.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from5.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Saturday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to6.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from6.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
				else if(day.equals("Sunday"))
				{
					for(int k=0;k<clinic_added_parameter.get(i).working_details.get(j).Working_time.size();k++)
					{
						to7.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).till);
						from7.add(clinic_added_parameter.get(i).working_details.get(j).Working_time.get(k).from);
					}
				}
			}
		}
		// Both formats parse and print "hh:mm aa" in Locale.US, so the markers come out as "AM"
		// and "PM". The parsed Dates all fall on the same epoch day, so only times within one day
		// compare correctly.
		DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);


		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		// Monday expansion; the six loops below repeat it for Tuesday through Sunday.
		for(int k=0;k<to1.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from1.get(k));
				Date to = formatter.parse(to1.get(k));

				// The from string is added exactly as stored, while the later labels are
				// reformatted by sdf, so only the later ones are certain to have the "hh:mm AM"
				// shape.
				monday.add(from1.get(k));
				// Steps forward one hour (3600000 ms) at a time and adds each new label while the
				// previous one was before till. From "09:00 AM" to "11:00 AM" this adds "10:00 AM"
				// and "11:00 AM" after the initial "09:00 AM". If till is not after from, only the
				// from label is added.
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					monday.add(time);
				}
			} catch (ParseException e) {
				// A shift whose from or till cannot be parsed is skipped; its from label is not
				// added either, because the add comes after both parses.
				e.printStackTrace();
			}
		}

		for(int k=0;k<to2.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from2.get(k));
				Date to = formatter.parse(to2.get(k));

				tuesday.add(from2.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					tuesday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for(int k=0;k<to3.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from3.get(k));
				Date to = formatter.parse(to3.get(k));

				wednsday.add(from3.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					wednsday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for(int k=0;k<to4.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from4.get(k));
				Date to = formatter.parse(to4.get(k));

				thursday.add(from4.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					thursday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for(int k=0;k<to5.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from5.get(k));
				Date to = formatter.parse(to5.get(k));

				friday.add(from5.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					friday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for(int k=0;k<to6.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from6.get(k));
				Date to = formatter.parse(to6.get(k));

				saturday.add(from6.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					saturday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for(int k=0;k<to7.size();k++)
		{
			Date from;
			try {
				from = formatter.parse(from7.get(k));
				Date to = formatter.parse(to7.get(k));

				sunday.add(from7.get(k));
				while(from.getTime() < to.getTime()){
					from.setTime(from.getTime() + 3600000);
					String time=sdf.format(from);
					sunday.add(time);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}




		// collect the slots of time_array that fall outside each day's working hours


		for(int k=0;k<Asset.time_array.length;k++)
		{
			// Linear search: the slot counts as covered only if some Monday label equals it
			// exactly, including case and zero padding.
			boolean check=false;
			for(int l=0;l<monday.size();l++)
			{	if(monday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				// Uncovered slots keep time_array order, which checkCong relies on when it
				// compares neighbours.
				main_monday_temp.add(Asset.time_array[k]);
			}


		}

		// Same filtering for Tuesday, and for each remaining day below.
		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<tuesday.size();l++)
			{	if(tuesday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_tuesday_temp.add(Asset.time_array[k]);
			}


		}

		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<wednsday.size();l++)
			{	if(wednsday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_wednsday_temp.add(Asset.time_array[k]);
			}


		}

		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<thursday.size();l++)
			{	if(thursday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_thursday_temp.add(Asset.time_array[k]);
			}


		}

		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<friday.size();l++)
			{	if(friday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_friday_temp.add(Asset.time_array[k]);
			}


		}

		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<saturday.size();l++)
			{	if(saturday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_saturday_temp.add(Asset.time_array[k]);
			}


		}

		for(int k=0;k<Asset.time_array.length;k++)
		{
			boolean check=false;
			for(int l=0;l<sunday.size();l++)
			{	if(sunday.get(l).equals(Asset.time_array[k]))
			{
				check=true;
				break;
			}	
			}

			if(!check){
				main_sunday_temp.add(Asset.time_array[k]);
			}


		}


		// check continuous
		return checkCong(main_friday_temp)|| checkCong(main_monday_temp)|| checkCong(main_saturday_temp)|| checkCong(main_sunday_temp)|| checkCong(main_thursday_temp)|| checkCong(main_tuesday_temp)|| checkCong(main_wednsday_temp);

	}



	// true if the list holds two consecutive entries exactly one hour apart
	private static boolean checkCong(ArrayList<String> listed) {

		// Scans every adjacent pair and keeps going after a match, so the result only says whether
		// at least one pair qualifies; lists of zero or one entry return false.
		boolean check=false;
		for(int i=0;i<listed.size();i++)
		{
			if((i+1)<listed.size())
			{
				// nextTime returns upper-case text, so the neighbour must also be upper-case to
				// match: ["01:00 PM", "02:00 PM"] gives true, while ["01:00 PM", "03:00 PM"] gives
				// false.
				if((nextTime(listed.get(i))).equals(listed.get(i+1)))
				{
					check=true;
				}
			}
		}

		return check;
	}


	/**
	 * Adds one hour to an "hh:mm a" time and returns it as upper-case "hh:mm aa": "11:00 AM" gives
	 * "12:00 PM", and "11:00 PM" gives "12:00 AM" because the clock wraps past midnight.
	 */
	private static String nextTime(String time) {

		// Parses with one 'a' but formats with "aa"; for the AM/PM field both patterns read and
		// write the same text.
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US); 
		Date from = null;
		try {
			from = formatter.parse(time);
			from.setTime(from.getTime() + 3600000);
		} catch (ParseException e1) {

			e1.printStackTrace();
		}

		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		String time1=sdf.format(from);

		// Locale.US already prints the marker in capitals; toUpperCase keeps the whole result
		// upper-case whatever the format produces.
		return time1.toUpperCase();
	}

	/**
	 * Matches the whole sequence against Android's Patterns.EMAIL_ADDRESS; an address embedded in
	 * a longer string returns false.
	 */
	static public boolean isEmailValid(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}



	/**
	 * With stored format "2", parses a 12-hour label and returns it as 24-hour "HH:mm", so "02:30
	 * PM" becomes "14:30" and "12:15 AM" becomes "00:15". Any other format value returns the input
	 * upper-cased, so "02:30 pm" becomes "02:30 PM".
	 */
	public static String Display_Time(String time, Context context) {

		String out="";
		// getTimeFormat defaults to "1", so users who never chose a format get the 12-hour branch.
		if(getTimeFormat(context).equals("2"))
		{
			DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
			Date from = null;
			try {
				from = formatter.parse(time);
			} catch (ParseException e1) {

				e1.printStackTrace();
			}

			// HH counts hours 0 to 23 and the output has no marker, so toUpperCase finds no
			// letters to change here.
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			out=sdf.format(from).toUpperCase();
		}
		else
		{
			// Leaves the text as given apart from case, so a lower-case "am" or "pm" is shown as
			// "AM" or "PM".
			out=time.toUpperCase();
		}

		return out;
	}





}
