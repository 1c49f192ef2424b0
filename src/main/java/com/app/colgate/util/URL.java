/*
 * Central table of web-service endpoint strings, each built by appending a script path to one
 * shared HTTPS base. Most end in "?", so a caller appends query parameters directly. Two end in a
 * parameter name and expect only its value. The rest have no "?" at all. Several names resolve to
 * the same script.
 */
package com.app.colgate.util;

public class URL {

    /**
     * Every other entry derives from this base, so changing it moves all endpoints together; the
     * final entries are constant expressions, so code using them keeps the value it was built with
     * until rebuilt.
     */
    public static final String server_url = "https://www.dentalcare.example/app/appservice_v5";
    /**
     * A trailing "?" means the caller appends "key=value" pairs joined with "&"; base plus
     * "/main_login.php?" plus such a string gives one full request URL.
     */
    public static final String login_patient = server_url + "/main_login.php?";
    public static final String login_doc = server_url + "/main_login_doctor.php?";
    public static final String forgot_password = server_url + "/forgot_password.php?";
    /**
     * No trailing "?", unlike its neighbours; parameters appended directly here would run into the
     * script name.
     */
    public static final String change_doctor_password = server_url + "/changepass.php";
    public static final String forgot_password_Doctor = server_url + "/forgot_password_doctor.php?";
    public static final String patient_profile_register = server_url + "/patient_profile_register.php?";
    public static final String code_verification = server_url + "/check_sms_code.php?";
    public static final String patient_my_dentist = server_url + "/my_dentist.php?";
    public static final String patient_add_to_my_dentist = server_url + "/add_doctor.php?";
    public static final String patient_cancel_appointment = server_url + "/cancel_appointments.php?";
    public static final String patient_remove_dentist = server_url + "/remove_my_dentists.php?";
    public static final String doctor_profile_register = server_url + "/doc_register.php?";
    public static final String doctor_my_Patient = server_url + "/my_patient.php?";
    /**
     * Resolves to the identical string as doctor_my_Patient, so both names reach the same script.
     */
    public static final String doctor_my_Patient_cheat = server_url + "/my_patient.php?";
    public static final String edit_profile = server_url + "/edit_profile.php?";
    public static final String edit_profile_doctor = server_url + "/edit_doc_profile.php?";
    public static final String doctor_details = server_url + "/doctor_details.php?";
    /**
     * Same string as doctor_appointment_list further down.
     */
    public static final String patient_appointment_list = server_url + "/appointments_lists.php?";
    public static final String notification_accept = server_url + "/accept_appointments.php?";
    /**
     * Also without a "?" suffix.
     */
    public static final String appo_sms = server_url + "/sendsms.php";
    public static final String notification_update_ok = server_url + "/update_notification.php?";
    public static final String doctor_Add_my_patient = server_url + "/patient_register_by_doctor.php?";
    /**
     * Same string as current_notification further down.
     */
    public static final String notification_service = server_url + "/current_notification.php?";
    public static final String resend_verofocation_code = server_url + "/resend_verification_code.php?";
    public static final String mobile_verification = server_url + "/mobile_register.php?";
    public static final String email_mobile_verification = server_url + "/verification.php?";
    public static final String email_mobile_verify = server_url + "/verify.php?";
    public static final String code_email_verification = server_url + "/check_verification.php?";
    public static final String FEEDBACK_URL = server_url + "/feedback.php?";
    public static final String dentistLocator = server_url + "/locator_api.php?";
    public static final String Reirect_Url = server_url + "/check_session_validity.php?";
    public static final String video_listing = server_url + "/videos.php?";
    /**
     * Ends with "type=", so the caller appends only the type value; appending "x" yields
     * ".../get_articles.php?type=x".
     */
    public static final String article_listing = server_url + "/get_articles.php?type=";
    /**
     * Ends with "article_id=", expecting the id appended directly; any further parameter would
     * need a leading "&".
     */
    public static final String sub_article_listing = server_url + "/get_sub_articles.php?article_id=";
    public static final String previous_article_listing = server_url + "/get_previous_articles.php?";
    public static final String groups = server_url + "/group.php?";
    public static final String group_details = server_url + "/group_details.php?";
    public static final String dentist_Clinic_details = server_url + "/get_clinic_address.php?";
    public static final String Edit_Clinic = server_url + "/edit_clinic.php?";
    public static final String Delete_Clinic = server_url + "/delete_clinic.php?";
    public static final String fetch_appointment_details = server_url + "/fetch_details_for_appointments.php?";
    public static final String appointment_history = server_url + "/appointments_history.php?";
    public static final String appointment_details = server_url + "/appointments_details.php?";
    public static final String my_fav_patient_details = server_url + "/my_patient_details.php?";
    public static final String reschedule_appointment = server_url + "/update_appointments.php?";
    public static final String schedule_appointment = server_url + "/set_appointments.php?";
    public static final String dentist_remove_patient = server_url + "/remove_my_patient.php?";
    public static final String Add_patient_to_group = server_url + "/add_patient_to_group.php?";
    public static final String save_notes = server_url + "/update_notes.php?";
    public static final String doctor_appointment_list = server_url + "/appointments_lists.php?";
    public static final String doctor_appointment_details = server_url + "/appointments_slot_details.php?";
    /**
     * The announcement entries here and the diagnostics entries below carry no "?" suffix.
     */
    public static final String doctor_announcements = server_url + "/enter_announce.php";
    public static final String List_Announcement = server_url + "/list_announce.php";
    public static final String Delete_Announcement = server_url + "/delete_announce.php";
    public static final String patient_diagnostics = server_url + "/enter_dnt.php";
    public static final String get_diagnos_plan = server_url + "/list_dnt.php";
    public static final String Delete_Diagnostics = server_url + "/delete_dnt.php";
    public static final String messages = server_url + "/messages.php?";
    /**
     * Same string as cancle_noti_message.
     */
    public static final String Close_messages = server_url + "/cancel_message.php?";
    public static final String current_notification = server_url + "/current_notification.php?";
    public static final String colgate_noti = server_url + "/colgate_notification.php";
    public static final String cancle_noti_message = server_url + "/cancel_message.php?";
    public static final String doctor_notification_general = server_url + "/get_general_notification.php?";
    /**
     * Identical to doctor_details: two names, one endpoint.
     */
    public static final String doctor_notification_profile = server_url + "/doctor_details.php?";
    public static final String patient_notification_profile = server_url + "/patient_details.php?";
    public static final String doctor_notification_general_update = server_url + "/update_general_notifications.php?";
    public static final String profile_auto = server_url + "/new_service_doctor.php?";
    public static final String set_time = server_url + "/send_format.php";
    /**
     * The special-offer entries also lack the "?" suffix.
     */
    public static final String Enter_SpecialOffers = server_url + "/enter_spoffer.php";
    public static final String List_SpecialOffers = server_url + "/list_spoffer.php";
    public static final String Delete_SpecialOffers = server_url + "/delete_spoffer.php";
    public static final String Confirmed_Appointment_By_Patient = server_url + "/confirmed_appointment.php?";
    
    /**
     * These rating entries are static but not final, so they are built when the class initialises
     * and can be reassigned at runtime; they also sit under the extra "/new_smart" path segment.
     */
    public static String patient_doctor_rating = server_url +"/new_smart/insert_doctor_rating.php?";
    public static String check_doctor_rating = server_url +"/new_smart/check_doctor_rating.php?"; 
    public static String get_doctor_rating = server_url +"/new_smart/get_doctor_rating.php?";
}
