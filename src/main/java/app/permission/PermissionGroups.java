/*
 * Static lists of Android runtime permissions, one array per permission group, so a whole group
 * can be requested at once. Every caller shares the same array instance.
 */
package app.permission;

import android.Manifest;

/** The runtime permissions of each permission group. */
public final class PermissionGroups {
    public static final String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static final String[] camera = {Manifest.permission.CAMERA};
    /**
     * GET_ACCOUNTS belongs to the contacts group alongside reading and writing contacts.
     */
    public static final String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS};
    /**
     * Background location is included with fine and coarse location, so requesting the array asks
     * for all three.
     */
    public static final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    public static final String[] microphone = {Manifest.permission.RECORD_AUDIO};
    public static final String[] phone = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ANSWER_PHONE_CALLS};
    /**
     * This is phone without READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS, the two permissions that
     * Android added in API level 26.
     */
    public static final String[] phonePre26 = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS};
    public static final String[] sensors = {Manifest.permission.BODY_SENSORS};
    /**
     * Covers sending, receiving and reading SMS, plus receiving WAP push and MMS.
     */
    public static final String[] sms = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    public static final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Activity recognition forms its own group with a single permission.
     */
    public static final String[] activity = {Manifest.permission.ACTIVITY_RECOGNITION};
}
