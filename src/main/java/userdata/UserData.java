package userdata;

/**
 * The player's stored data, kept in preferences as JSON under "ddo_user_data".
 */
public class UserData {
}
